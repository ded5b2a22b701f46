package com.evrinex.data.preferences.entity

/**
 * The notification settings as the server sends and takes them:
 * {"notifications": [{"transportType": {...}, "notificationConfig": [...]}]}.
 */
class PreferencesEntity {
    var notifications: List<NotificationEntity>? = null
}
