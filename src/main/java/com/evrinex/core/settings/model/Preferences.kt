package com.evrinex.core.settings.model

/**
 * The user's notification settings, one entry per channel.
 */
data class Preferences(val notifications: List<Notification>?)

/**
 * The settings of one channel.
 */
data class Notification(
    var notificationConfig: List<NotificationConfigItem>?,
    val transportType: TransportType?,
)

data class TransportType(val type: Type?, val title: String?)
