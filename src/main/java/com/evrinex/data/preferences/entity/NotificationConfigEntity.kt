/*
 * Mutable holders for one notification setting: its type, whether it is on, the chosen frequency
 * with its allowed options, and the category it is grouped under.
 */
package com.evrinex.data.preferences.entity

class NotificationConfigEntity {
    var notificationType: NotificationTypeEntity? = null
    var isEnabled: Boolean = false
    var frequency: String? = null
    var frequencyOptions: List<FrequencyOptionEntity>? = null
    var categoryType: String? = null
    var categoryTitle: String? = null
}

class NotificationTypeEntity(val type: String?, val title: String?)

class FrequencyOptionEntity(val value: String?, val title: String?)
