/*
 * Converts stored notification preferences to and from JSON with a default Gson; malformed input
 * is not caught here and throws.
 */
package com.evrinex.data.settings.cache

import com.evrinex.data.preferences.entity.PreferencesEntity
import com.google.gson.Gson

class NotificationCacheDataParser {

    private val jsonAdapter = Gson()

    fun toJson(preferences: PreferencesEntity): String = jsonAdapter.toJson(preferences)

    fun toEntity(value: String): PreferencesEntity? = jsonAdapter.fromJson(value, PreferencesEntity::class.java)
}
