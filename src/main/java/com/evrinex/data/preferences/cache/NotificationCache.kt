package com.evrinex.data.preferences.cache

import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable

/**
 * Keeps the last notification settings the server sent.
 */
interface NotificationCache {

    fun get(): Observable<PreferencesEntity>

    fun put(preferences: PreferencesEntity)

    fun isExpired(): Boolean
}
