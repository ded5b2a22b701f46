/*
 * A source of notification settings that can read them and send back a changed set.
 */
package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable

interface NotificationDataStore {

    fun getNotificationSettings(): Observable<PreferencesEntity>

    fun updateNotification(body: PreferencesEntity?): Observable<PreferencesEntity>
}
