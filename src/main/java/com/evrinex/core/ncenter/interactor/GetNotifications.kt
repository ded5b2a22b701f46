/*
 * Runs the paged notification request on the IO dispatcher and passes the repository's result
 * through.
 */
package com.evrinex.core.ncenter.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.repository.NCenterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One page of notifications; no types means every type.
 */
class GetNotifications(private val repository: NCenterRepository) {

    /**
     * A null types list becomes an empty list here, so the repository never receives null.
     */
    suspend operator fun invoke(page: Int, types: List<String>? = null): ExecutionResult<List<NCenterItem>> =
        withContext(Dispatchers.IO) { repository.getNCenterItems(page, types.orEmpty()) }
}
