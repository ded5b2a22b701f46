/*
 * Use case that edits a contact in two steps: it first updates the contact's communication methods
 * through UpdateCommunicationMethods, keyed by the body's vcardId, and only then sends the whole
 * body to the repository's editContact.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.EditContactBody
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditContact(
    private val torveFenRepo: OpportunityManagerRepository,
    private val updateCommunicationMethods: UpdateCommunicationMethods
) {
    suspend operator fun invoke(body: EditContactBody): ExecutionResult<Contact> = withContext(Dispatchers.IO) {
        // The contact is only edited once its communication methods were updated
        val result = updateCommunicationMethods(body.vcardId, body.communicationMethods)
        // This when is the block's value, so it must cover Success, ApiError and NetworkError; on
        // either error that failed result is returned and editContact is never called.
        when (result) {
            is ExecutionResult.Success -> torveFenRepo.editContact(body)
            is ExecutionResult.ApiError -> result
            is ExecutionResult.NetworkError -> result
        }
    }
}
