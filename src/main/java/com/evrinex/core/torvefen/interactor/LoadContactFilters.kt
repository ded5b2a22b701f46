/*
 * Builds the contact filter options from two repository calls, one for labels and one for types,
 * started together on Dispatchers.IO and combined into one ContactFilters only when both succeed.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ContactFilters
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoadContactFilters(private val torveFenRepo: OpportunityManagerRepository) {
    /**
     * Labels and types load concurrently; the first failure is returned.
     */
    suspend operator fun invoke(forceLoad: Boolean): ExecutionResult<ContactFilters> =
        withContext(Dispatchers.IO) {
            val labelsDeferred = async { torveFenRepo.loadContactLabels(forceLoad) }
            val typesDeferred = async { torveFenRepo.loadContactTypes(forceLoad) }
            // Labels are checked first, so when both calls fail the labels error is returned even
            // if types failed sooner. withContext still waits for the types call to finish before
            // it returns.
            when (val labels = labelsDeferred.await()) {
                is ExecutionResult.ApiError -> labels
                is ExecutionResult.NetworkError -> labels
                is ExecutionResult.Success -> when (val types = typesDeferred.await()) {
                    is ExecutionResult.ApiError -> types
                    is ExecutionResult.NetworkError -> types
                    is ExecutionResult.Success -> ExecutionResult.Success(ContactFilters(labels.data, types.data))
                }
            }
        }
}
