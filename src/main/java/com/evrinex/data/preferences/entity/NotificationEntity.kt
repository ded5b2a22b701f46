package com.evrinex.data.preferences.entity

/**
 * The settings of one channel; transportType.type is "email", "push" or "ncenter_push".
 */
class NotificationEntity {
    var notificationConfig: List<NotificationConfigEntity>? = null
    var transportType: TransportTypeEntity? = null
}

class TransportTypeEntity(val type: String?, val title: String?)
