/*
 * Converts notification preferences both ways between the server entities and core models, field
 * by field, and keeps nulls as nulls at every level. Transport types are the only values
 * translated. When reading, their string codes in transportTypes become Type constants; when
 * writing, the code is found by a reverse lookup. An unknown code or Type maps to null in either
 * direction.
 */
package com.evrinex.data.settings

import com.evrinex.core.settings.model.FrequencyOption
import com.evrinex.core.settings.model.Notification
import com.evrinex.core.settings.model.NotificationConfigItem
import com.evrinex.core.settings.model.NotificationType
import com.evrinex.core.settings.model.Preferences
import com.evrinex.core.settings.model.TransportType
import com.evrinex.core.settings.model.Type
import com.evrinex.data.preferences.entity.FrequencyOptionEntity
import com.evrinex.data.preferences.entity.NotificationConfigEntity
import com.evrinex.data.preferences.entity.NotificationEntity
import com.evrinex.data.preferences.entity.NotificationTypeEntity
import com.evrinex.data.preferences.entity.PreferencesEntity
import com.evrinex.data.preferences.entity.TransportTypeEntity

/**
 * The reverse lookup in Notification.toEntity takes the first entry whose Type matches.
 */
private val transportTypes = mapOf(
    "email" to Type.TRANSPORT_EMAIL,
    "push" to Type.TRANSPORT_PUSH,
    "ncenter_push" to Type.TRANSPORT_NCENTER_PUSH,
)

fun PreferencesEntity.toModel() = Preferences(notifications?.map { it.toModel() })

/**
 * Example: a transport code push gives Type.TRANSPORT_PUSH; a code sms gives a TransportType with
 * a null type but keeps its title.
 */
fun NotificationEntity.toModel() = Notification(
    notificationConfig = notificationConfig?.map { it.toModel() },
    transportType = transportType?.let { TransportType(transportTypes[it.type], it.title) },
)

fun NotificationConfigEntity.toModel() = NotificationConfigItem(
    notificationType = notificationType?.let { NotificationType(it.type, it.title) },
    isEnabled = isEnabled,
    frequency = frequency,
    frequencyOptions = frequencyOptions?.map { FrequencyOption(it.value, it.title) },
    categoryType = categoryType,
    categoryTitle = categoryTitle,
)

/**
 * The entities are created empty and filled by assignment, so their fields are mutable and they
 * need a no-argument constructor.
 */
fun Preferences.toEntity() = PreferencesEntity().also { entity ->
    entity.notifications = notifications?.map { it.toEntity() }
}

fun Notification.toEntity() = NotificationEntity().also { entity ->
    entity.notificationConfig = notificationConfig?.map { it.toEntity() }
    // A null or unmapped type finds no entry, so the code written back is null.
    entity.transportType = transportType?.let { transport ->
        TransportTypeEntity(transportTypes.entries.firstOrNull { it.value == transport.type }?.key, transport.title)
    }
}

fun NotificationConfigItem.toEntity() = NotificationConfigEntity().also { entity ->
    entity.notificationType = notificationType?.let { NotificationTypeEntity(it.type, it.title) }
    entity.isEnabled = isEnabled
    entity.frequency = frequency
    entity.frequencyOptions = frequencyOptions?.map { FrequencyOptionEntity(it.value, it.title) }
    entity.categoryType = categoryType
    entity.categoryTitle = categoryTitle
}
