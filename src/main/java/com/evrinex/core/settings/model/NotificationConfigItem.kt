package com.evrinex.core.settings.model

/**
 * One notification type of a channel: whether it is sent and how often. Items of the same category
 * are listed under one title.
 */
data class NotificationConfigItem(
    val notificationType: NotificationType?,
    var isEnabled: Boolean,
    var frequency: String?,
    val frequencyOptions: List<FrequencyOption>?,
    val categoryType: String?,
    val categoryTitle: String?,
)

data class NotificationType(val type: String?, val title: String?)

data class FrequencyOption(val value: String?, val title: String?)
