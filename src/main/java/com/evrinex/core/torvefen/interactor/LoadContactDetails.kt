/*
 * Loads one contact by id from the repository on Dispatchers.IO and returns the repository's
 * ExecutionResult unchanged, so success and errors reach the caller as they are.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadContactDetails(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(contactId: String): ExecutionResult<Contact> =
        withContext(Dispatchers.IO) { torveFenRepo.loadContact(contactId) }
}
