/*
 * Serves notification preferences as core Preferences models. Reads go through whichever data
 * store the factory picks, cache or network, while updates always go to the cloud store. Both
 * paths convert results back with PreferencesDataMapper.
 */
package com.evrinex.data.preferences.repository

import com.evrinex.core.settings.model.Preferences
import com.evrinex.core.preferences.repository.NotificationPreferencesRepository
import com.evrinex.data.preferences.entity.mapper.entity.PreferencesDataMapper
import com.evrinex.data.preferences.entity.mapper.item.PreferencesItemDataMapper
import com.evrinex.data.preferences.repository.datasource.NotificationDataStoreFactory
import io.reactivex.Observable

class NotificationDataRepository constructor(private val dataStoreFactory: NotificationDataStoreFactory,
                                             private val preferencesDataMapper: PreferencesDataMapper,
                                             private val preferencesItemDataMapper: PreferencesItemDataMapper) : NotificationPreferencesRepository {

    override fun getNotificationSettings(): Observable<Preferences?> {
        return dataStoreFactory.create().getNotificationSettings().map { t -> preferencesDataMapper.transform(t) }
    }

    override fun updateNotification(body: Preferences): Observable<Preferences?> {
        // The domain body is first turned into a PreferencesEntity by PreferencesItemDataMapper.
        // The cloud store is requested directly because the disk store's update throws.
        return dataStoreFactory.createCloudDataStore().updateNotification(preferencesItemDataMapper.transform(body)).map { t -> preferencesDataMapper.transform(t) }
    }
}
