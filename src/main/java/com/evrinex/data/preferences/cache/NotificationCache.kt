package com.evrinex.data.preferences.cache

import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.l_2

/**
 * Keeps the last notification settings the server sent.
 */
interface NotificationCache {

    fun get(): l_2<PreferencesEntity>

    fun put(preferences: PreferencesEntity)

    fun isExpired(): Boolean
}
