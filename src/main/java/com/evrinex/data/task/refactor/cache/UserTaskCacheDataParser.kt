/*
 * Converts the cached grouped-tasks entry to and from JSON with one lazily built Gson instance.
 */
package com.evrinex.data.task.refactor.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evrinex.data.task.refactor.entity.GroupedUserTasksCacheEntity

class UserTaskCacheDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toJson(entity: GroupedUserTasksCacheEntity): String? = jsonAdapter.toJson(entity)

    /**
     * The field's declared generic type guides Gson, so no TypeToken is needed.
     */
    fun toEntity(value: String): GroupedUserTasksCacheEntity? =
        jsonAdapter.fromJson(value, GroupedUserTasksCacheEntity::class.java)
}
