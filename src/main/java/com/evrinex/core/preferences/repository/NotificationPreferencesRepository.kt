package com.evrinex.core.preferences.repository

import com.evrinex.core.settings.model.Preferences
import io.reactivex.Observable

/**
 * Reads and updates the user's notification settings.
 */
interface NotificationPreferencesRepository {

    fun getNotificationSettings(): Observable<Preferences?>

    fun updateNotification(body: Preferences): Observable<Preferences?>
}
