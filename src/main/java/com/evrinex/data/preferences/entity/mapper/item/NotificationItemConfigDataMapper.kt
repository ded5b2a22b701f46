/*
 * Converts core NotificationConfigItem models into NotificationConfigEntity objects. Frequency and
 * the enabled flag are copied directly, while frequency options and notification type go through
 * the two injected mappers. The single-item overload returns null for null input. The collection
 * overload reuses it, so a null collection yields an empty list.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.settings.model.NotificationConfigItem
import com.evrinex.data.preferences.entity.NotificationConfigEntity

class NotificationItemConfigDataMapper(private val notificationTypeMapper: NotificationItemTypeDataMapper,
                                       private val frequencyDataMapper: FrequencyItemDataMapper) {

    fun transform(entity: NotificationConfigItem?): NotificationConfigEntity? {
        var model: NotificationConfigEntity? = null
        entity?.let {
            // Fields are set on a newly created entity inside apply, and the input model is only
            // read.
            model = NotificationConfigEntity().apply {
                frequency = entity.frequency
                frequencyOptions = frequencyDataMapper.transform(entity.frequencyOptions)
                isEnabled = entity.isEnabled
                notificationType = notificationTypeMapper.transform(entity.notificationType)
            }
        }
        return model
    }

    fun transform(entityCollection: Collection<NotificationConfigItem>?): List<NotificationConfigEntity> {
        val modelList = mutableListOf<NotificationConfigEntity>()
        entityCollection?.let { list ->
            list.forEach {
                transform(it)?.let { item -> modelList.add(item) }
            }
        }
        return modelList
    }
}
