package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ImportContactsBody
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportContactsRemoteChunked(private val torveFenRepo: OpportunityManagerRepository) {
    /**
     * Sends the contacts in chunks of CHUNK_SIZE, one request after another, and stops at the
     * first failed chunk; chunks sent before it stay imported.
     */
    suspend operator fun invoke(contacts: List<LocalContact>): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            contacts.chunked(CHUNK_SIZE).forEach { chunk ->
                val result = torveFenRepo.importContactsRemote(ImportContactsBody(chunk))
                if (result !is ExecutionResult.Success) return@withContext result
            }
            ExecutionResult.Success(Unit)
        }

    private companion object {
        const val CHUNK_SIZE = 50
    }
}
