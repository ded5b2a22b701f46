/*
 * Turns a ConfigurationEntity into a JSON string and back, with one Gson built on first use.
 */
package com.evrinex.data.config.cache

import com.evrinex.data.config.entity.ConfigurationEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class ConfigCacheDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toJson(configuration: ConfigurationEntity): String = jsonAdapter.toJson(configuration)

    /**
     * Malformed JSON throws Gson's JsonSyntaxException.
     */
    fun toEntity(value: String): ConfigurationEntity? =
        jsonAdapter.fromJson(value, ConfigurationEntity::class.java)
}
