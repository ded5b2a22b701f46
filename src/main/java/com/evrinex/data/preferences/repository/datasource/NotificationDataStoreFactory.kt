/*
 * Chooses where preferences are read from: the disk store while the cache is not expired,
 * otherwise the cloud store, which refills the cache. createCloudDataStore serves callers that
 * must always reach the network.
 */
package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.cache.NotificationCache
import com.evrinex.data.preferences.network.NotificationApi

class NotificationDataStoreFactory constructor(private val notificationApi: NotificationApi, private val cache: NotificationCache) {

    fun create(): NotificationDataStore {
        return if (!cache.isExpired()) DiskNotificationDataStore(cache) else createCloudDataStore()
    }

    fun createCloudDataStore(): NotificationDataStore {
        return CloudNotificationDataStore(notificationApi, cache)
    }
}
