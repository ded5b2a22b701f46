/*
 * Converts the cached flag-reason collection to and from JSON using a lazily built default Gson
 * instance. The SQLite cache uses it so that the whole collection can be stored as one text value.
 */
package com.evrinex.data.flag.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.flag.entity.FlagReasonEntity

class FlagReasonCacheDataParser {

    private val jsonAdapter: Gson by lazy {
        val moshiBuilder = GsonBuilder()
        moshiBuilder.create()
    }

    fun toJson(collection: HydraEntityCollection<FlagReasonEntity>): String? =
        jsonAdapter.toJson(collection)

    fun toEntity(value: String): HydraEntityCollection<FlagReasonEntity>? =
        try {
            // The TypeToken keeps the generic element type, so Gson builds FlagReasonEntity items
            // instead of untyped maps. Malformed JSON makes this return null instead of throwing.
            jsonAdapter.fromJson<HydraEntityCollection<FlagReasonEntity>>(
                value,
                object : TypeToken<HydraEntityCollection<FlagReasonEntity>>() {}.type
            )
        } catch (e: JsonParseException) {
            null
        }
}
