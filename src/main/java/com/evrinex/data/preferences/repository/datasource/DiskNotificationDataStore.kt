/*
 * Reads preferences straight from NotificationCache, and the factory picks it only while the cache
 * is not expired. An update throws UnsupportedOperationException at call time rather than through
 * the Observable.
 */
package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.cache.NotificationCache
import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable

class DiskNotificationDataStore constructor(private val notificationCache: NotificationCache) : NotificationDataStore {

    override fun getNotificationSettings(): Observable<PreferencesEntity> {
        return notificationCache.get()
    }

    override fun updateNotification(body: PreferencesEntity?): Observable<PreferencesEntity> {
        throw UnsupportedOperationException("this operation not supported")
    }
}
