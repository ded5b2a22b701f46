/*
 * Marks one activity event as done through the repository's markLogAsDone on Dispatchers.IO and
 * returns the repository's ExecutionResult for that event.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkEventAsDone(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(eventId: String): ExecutionResult<ActivityEvent> =
        withContext(Dispatchers.IO) { torveFenRepo.markLogAsDone(eventId) }
}
