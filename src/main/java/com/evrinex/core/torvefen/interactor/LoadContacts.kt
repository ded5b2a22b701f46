/*
 * Loads contacts on Dispatchers.IO. invoke starts a search from the query, label and type filters,
 * and loadMore follows the nextUrl of a previous ContactsResponse.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadContacts(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(params: LoadContactsParams): ExecutionResult<ContactsResponse> =
        withContext(Dispatchers.IO) { torveFenRepo.loadContacts(params) }

    suspend fun loadMore(nextUrl: String): ExecutionResult<ContactsResponse> =
        withContext(Dispatchers.IO) { torveFenRepo.loadMoreContacts(nextUrl) }
}
