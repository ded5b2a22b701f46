/*
 * Converts core Notification models into NotificationEntity objects. The nested config goes to
 * NotificationItemConfigDataMapper and the transport type to TransportItemTypeDataMapper. A null
 * model gives a null entity, and a null collection gives an empty list.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.settings.model.Notification
import com.evrinex.data.preferences.entity.NotificationEntity

class NotificationItemDataMapper(private val transportMapper: TransportItemTypeDataMapper,
                                 private val notificationConfigDataMapper: NotificationItemConfigDataMapper) {

    fun transform(entity: Notification?): NotificationEntity? {
        var model: NotificationEntity? = null
        entity?.let {
            model = NotificationEntity().apply {
                // A null notificationConfig stays null here, because the config mapper returns
                // null for null input.
                notificationConfig = notificationConfigDataMapper.transform(entity.notificationConfig)
                transportType = transportMapper.transform(entity.transportType)
            }
        }
        return model
    }

    fun transform(entityCollection: Collection<Notification>?): List<NotificationEntity> {
        val modelList = mutableListOf<NotificationEntity>()
        entityCollection?.let { list ->
            list.forEach {
                transform(it)?.let { item -> modelList.add(item) }
            }
        }
        return modelList
    }
}
