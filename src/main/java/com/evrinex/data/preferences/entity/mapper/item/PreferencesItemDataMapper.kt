/*
 * Top of the mapping chain that turns a core Preferences model into a PreferencesEntity, handing
 * its notifications to NotificationItemDataMapper. NotificationDataRepository uses it to build the
 * body of an update.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.settings.model.Preferences
import com.evrinex.data.preferences.entity.PreferencesEntity

class PreferencesItemDataMapper(private val mapper: NotificationItemDataMapper) {

    fun transform(entity: Preferences?): PreferencesEntity? {
        var model: PreferencesEntity? = null
        entity?.let {
            model = PreferencesEntity().apply {
                notifications = mapper.transform(entity.notifications)
            }
        }
        return model
    }

    /**
     * A null collection returns an empty list rather than null.
     */
    fun transform(entityCollection: Collection<Preferences>?): List<PreferencesEntity> {
        val modelList = mutableListOf<PreferencesEntity>()
        entityCollection?.let { list ->
            list.forEach {
                transform(it)?.let { item -> modelList.add(item) }
            }
        }
        return modelList
    }
}
