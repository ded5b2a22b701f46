/*
 * Retrofit endpoints on one path: GET reads the notification settings and PUT sends a changed set,
 * and each answers with a PreferencesEntity.
 */
package com.evrinex.data.preferences.network

import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NotificationApi {

    @GET("api/settings/notifications")
    fun getNotificationSettings(): Observable<PreferencesEntity>

    @PUT("api/settings/notifications")
    fun updateNotificationStatus(@Body body: PreferencesEntity?): Observable<PreferencesEntity>
}
