package com.evrinex.data.settings.manager

import com.evrinex.data.settings.cache.NotificationConfigCache

/**
 * Gives access to the notification settings kept on the device.
 */
class NotificationsConfigManager(private val cache: NotificationConfigCache) {

    fun clearCache() {
        cache.cleanAll()
    }
}
