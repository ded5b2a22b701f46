/*
 * Implements NotificationApi by asking RetrofitServiceCreator for a generated NotificationApi
 * service bound to baseUrl. Both calls are forwarded to that service unchanged.
 */
package com.evrinex.data.preferences.network

import com.evrinex.data.common.network.RetrofitServiceCreator
import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable

class NotificationApiImpl constructor(retrofitServiceCreator: RetrofitServiceCreator, baseUrl: String) : NotificationApi {
    /**
     * The service is created once at construction, so every call reuses the same instance and
     * baseUrl.
     */
    private val notificationApi: NotificationApi = retrofitServiceCreator.createService(NotificationApi::class.java, baseUrl) as NotificationApi

    override fun getNotificationSettings(): Observable<PreferencesEntity> = notificationApi.getNotificationSettings()

    override fun updateNotificationStatus(body: PreferencesEntity?): Observable<PreferencesEntity> = notificationApi.updateNotificationStatus(body)
}
