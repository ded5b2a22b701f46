/*
 * Loads the notification Preferences from the NotificationConfigRepository, running its
 * non-suspending call on Dispatchers.IO and returning the ExecutionResult unchanged.
 */
package com.evrinex.core.settings.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.core.settings.model.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationConfig(private val repository: NotificationConfigRepository) {

    suspend operator fun invoke(): ExecutionResult<Preferences> =
        withContext(Dispatchers.IO) { repository.getNotificationConfig() }
}
