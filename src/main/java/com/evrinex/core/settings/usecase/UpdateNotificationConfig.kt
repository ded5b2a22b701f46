/*
 * Passes the Preferences it is given, unmodified, to the NotificationConfigRepository update on
 * Dispatchers.IO and returns the repository's ExecutionResult unchanged.
 */
package com.evrinex.core.settings.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.core.settings.model.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves every channel's settings; the server answers with the stored settings.
 */
class UpdateNotificationConfig(private val repository: NotificationConfigRepository) {

    suspend operator fun invoke(preferences: Preferences): ExecutionResult<Preferences> =
        withContext(Dispatchers.IO) { repository.updateNotificationConfig(preferences) }
}
