package com.evrinex.core.preferences.repository

import com.evrinex.core.settings.model.Preferences
import io.reactivex.l_2

/**
 * Reads and updates the user's notification settings.
 */
interface NotificationPreferencesRepository {

    fun getNotificationSettings(): l_2<Preferences?>

    fun updateNotification(body: Preferences): l_2<Preferences?>
}
