/*
 * Wraps the repository's importContactsLocal in a suspending call that moves to Dispatchers.IO.
 * The result is not wrapped in an ExecutionResult, so any exception reaches the caller.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportContactsLocal(private val torveFenRepo: OpportunityManagerRepository) {
    /**
     * Reads the device contacts off the main thread.
     */
    suspend operator fun invoke(): List<LocalContact> =
        withContext(Dispatchers.IO) { torveFenRepo.importContactsLocal() }
}
