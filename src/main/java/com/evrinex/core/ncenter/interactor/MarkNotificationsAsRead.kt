/*
 * Marks the given notifications as read through the repository on the IO dispatcher and returns
 * its result unchanged while the caller suspends.
 */
package com.evrinex.core.ncenter.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.core.ncenter.repository.NCenterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkNotificationsAsRead(private val repository: NCenterRepository) {

    suspend operator fun invoke(ids: NotificationIds): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) { repository.markAsRead(ids) }
}
