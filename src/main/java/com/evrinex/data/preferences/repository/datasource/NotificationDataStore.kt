package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.l_2

interface NotificationDataStore {

    fun getNotificationSettings(): l_2<PreferencesEntity>

    fun updateNotification(body: PreferencesEntity?): l_2<PreferencesEntity>
}
