/*
 * Converts the cached menu to and from JSON with a Gson that has the navigation type adapter
 * registered, so each item reads back as its own subclass.
 */
package com.evrinex.data.navigation.cache

import com.evrinex.data.navigation.createNavigationTypeAdapter
import com.evrinex.data.navigation.entity.NavigationItemEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class NavigationCacheDataParser {

    /**
     * Gson is built on first use and then reused for every conversion.
     */
    private val jsonAdapter: Gson by lazy {
        GsonBuilder().registerTypeAdapterFactory(createNavigationTypeAdapter()).create()
    }

    fun toJson(items: List<NavigationItemEntity>): String = jsonAdapter.toJson(items, listType)

    fun toEntity(value: String): List<NavigationItemEntity>? = jsonAdapter.fromJson(value, listType)

    /**
     * The TypeToken keeps the List element type, which Gson would otherwise lose to erasure; it is
     * set at construction, before any call.
     */
    private val listType = object : TypeToken<List<NavigationItemEntity>>() {}.type
}
