/*
 * Use case that creates a contact from a prepared request body; running the repository call on the
 * IO dispatcher lets callers invoke it from any coroutine, and the result is returned unchanged.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddContact(
    private val torveFenRepo: OpportunityManagerRepository
) {
    suspend operator fun invoke(body: CreateContactBody): ExecutionResult<Contact> =
        withContext(Dispatchers.IO) { torveFenRepo.addContact(body) }
}
