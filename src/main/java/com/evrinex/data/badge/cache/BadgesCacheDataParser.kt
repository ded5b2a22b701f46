/*
 * Turns a user's badge collection into the JSON string kept in the badges table and back, with one
 * Gson built on first use.
 */
package com.evrinex.data.badge.cache

import com.evrinex.data.badge.entity.BadgeEntity
import com.evrinex.data.common.entity.HydraEntityCollection
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

class BadgesCacheDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toJson(collection: HydraEntityCollection<BadgeEntity>): String? =
        jsonAdapter.toJson(collection)

    fun toEntity(value: String): HydraEntityCollection<BadgeEntity>? =
        try {
            // The anonymous TypeToken keeps the BadgeEntity type argument, so the items come back
            // as BadgeEntity objects rather than generic maps.
            jsonAdapter.fromJson<HydraEntityCollection<BadgeEntity>>(
                value,
                object : TypeToken<HydraEntityCollection<BadgeEntity>>() {}.type
            )
        } catch (e: JsonParseException) {
            // Malformed JSON gives null, which BadgesCacheImpl treats like a missing row.
            null
        }
}
