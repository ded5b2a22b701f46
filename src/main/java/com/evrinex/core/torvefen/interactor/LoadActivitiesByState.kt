package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadActivitiesByState(private val torveFenRepo: OpportunityManagerRepository) {
    /**
     * The user's events of every contact in the given state, such as "pending" for messages not
     * yet confirmed as sent.
     */
    suspend operator fun invoke(state: String): ExecutionResult<ActivitiesResponse> =
        withContext(Dispatchers.IO) { torveFenRepo.loadActivitiesByState(state) }
}
