/*
 * Use case that records an activity note for a user by passing both arguments to the repository on
 * the IO dispatcher and returning the repository's result unchanged.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddActivityEvent(private val torveFenRepo: OpportunityManagerRepository) {
    suspend operator fun invoke(userId: String, message: String): ExecutionResult<ActivityEvent> =
        withContext(Dispatchers.IO) {
            torveFenRepo.addActivityNote(userId, message)
        }
}
