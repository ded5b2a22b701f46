/*
 * Turns the cached task program collection into JSON text and back with a default Gson, which is
 * built on first use.
 */
package com.evrinex.data.program.refactor.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

class TaskProgramCacheDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toJson(collection: HydraEntityCollection<TaskProgramEntity>): String? =
        jsonAdapter.toJson(collection)

    fun toEntity(value: String): HydraEntityCollection<TaskProgramEntity>? =
        try {
            // The anonymous TypeToken carries the full generic type, so Gson builds
            // TaskProgramEntity items inside the collection.
            jsonAdapter.fromJson<HydraEntityCollection<TaskProgramEntity>>(
                value,
                object : TypeToken<HydraEntityCollection<TaskProgramEntity>>() {}.type
            )
        } catch (e: JsonParseException) {
            // Malformed JSON gives null, which get passes on and isExpired reads as expired.
            null
        }
}
