/*
 * Converts a core NotificationType back to the server entity by copying type and title; null input
 * gives null.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.settings.model.NotificationType
import com.evrinex.data.preferences.entity.NotificationTypeEntity

class NotificationItemTypeDataMapper {

    fun transform(entity: NotificationType?): NotificationTypeEntity? =
        entity?.let { NotificationTypeEntity(it.type, it.title) }
}
