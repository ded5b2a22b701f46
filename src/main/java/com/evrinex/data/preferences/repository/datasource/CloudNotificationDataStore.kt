/*
 * Network-backed data store that fetches or updates preferences through NotificationApi. Each
 * emitted response is written to NotificationCache, so the factory can serve later reads from disk
 * while the cache is not expired.
 */
package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.cache.NotificationCache
import com.evrinex.data.preferences.entity.PreferencesEntity
import com.evrinex.data.preferences.network.NotificationApi
import io.reactivex.Observable

class CloudNotificationDataStore constructor(private val notificationApi: NotificationApi, private val cache: NotificationCache) : NotificationDataStore {

    override fun getNotificationSettings(): Observable<PreferencesEntity> {
        return notificationApi.getNotificationSettings().doOnNext(cache::put)
    }

    override fun updateNotification(body: PreferencesEntity?): Observable<PreferencesEntity> {
        return notificationApi.updateNotificationStatus(body).doOnNext(cache::put)
    }
}
