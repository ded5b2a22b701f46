/*
 * Reads and saves the notification Preferences through non-suspending calls; the update answers
 * with a Preferences value of its own.
 */
package com.evrinex.core.settings

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.settings.model.Preferences

interface NotificationConfigRepository {
    fun getNotificationConfig(): ExecutionResult<Preferences>

    fun updateNotificationConfig(preferences: Preferences): ExecutionResult<Preferences>
}
