/*
 * Use case that deletes a contact by id, running the repository call on the IO dispatcher and
 * returning its result unchanged.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteContact(
    private val torveFenRepo: OpportunityManagerRepository
) {
    suspend operator fun invoke(contactId: String): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) { torveFenRepo.deleteContact(contactId) }
}
