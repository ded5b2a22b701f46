package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadActivityHistory(private val torveFenRepo: OpportunityManagerRepository) {

    /** The first page of a contact's events in the given state, such as "done". */
    suspend operator fun invoke(contactId: String, state: String): ExecutionResult<ActivitiesResponse> =
        withContext(Dispatchers.IO) { torveFenRepo.loadActivityHistory(contactId, state) }

    /** The page behind a next URL returned with an earlier page. */
    suspend operator fun invoke(nextUrl: String): ExecutionResult<ActivitiesResponse> =
        withContext(Dispatchers.IO) { torveFenRepo.loadMoreActivityHistory(nextUrl) }
}
