/*
 * Contract for a device store of notification preference entities: read, replace or empty it.
 */
package com.evrinex.data.settings.cache

import com.evrinex.data.preferences.entity.PreferencesEntity

interface NotificationConfigCache {

    fun get(): PreferencesEntity?

    /**
     * Replaces the stored settings.
     */
    fun put(preferences: PreferencesEntity)

    fun cleanAll()
}
