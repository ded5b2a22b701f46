/*
 * Converts the cached tag collection to and from JSON with one Gson instance, built on first use.
 */
package com.evrinex.data.tag.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.tag.entity.TagEntity

class TagCacheDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toJson(collection: HydraEntityCollection<TagEntity>): String? =
        jsonAdapter.toJson(collection)

    fun toEntity(value: String): HydraEntityCollection<TagEntity>? =
        try {
            // The TypeToken subclass carries the full generic type, so Gson builds TagEntity items
            // rather than generic maps.
            jsonAdapter.fromJson<HydraEntityCollection<TagEntity>>(
                value,
                object : TypeToken<HydraEntityCollection<TagEntity>>() {}.type
            )
        } catch (e: JsonParseException) {
            // Malformed JSON yields null instead of throwing.
            null
        }
}
