/*
 * Syncs a user's communication methods by choosing per entry to add, delete, update or skip,
 * running the chosen repository calls concurrently on the IO dispatcher, and folding their results
 * into one.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class UpdateCommunicationMethods(
    private val torveFenRepo: OpportunityManagerRepository,
) {
    suspend operator fun invoke(
        userId: String,
        methods: List<CommunicationMethod>,
    ): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        val deferredResults = mutableListOf<Deferred<ExecutionResult<Unit>>>()
        methods.forEach { method ->
            val deferred = when {
                // Without a uuid the entry isn't stored yet, so blank data leaves nothing to add
                // or delete.
                method.uuid == null && method.data.isBlank() -> null
                method.uuid == null -> async { torveFenRepo.addCommunicationMethod(userId, method) }
                // Reaching here means uuid is non-null, so a stored entry whose data was cleared
                // to blank is deleted.
                method.data.isBlank() -> async { torveFenRepo.deleteCommunicationMethod(userId, method.uuid!!) }
                method.data != method.oldData -> async { torveFenRepo.updateCommunicationMethod(userId, method) }
                else -> null
            }

            deferred?.let { deferredResults.add(it) }
        }
        val results = deferredResults.awaitAll()
        // Each failure overwrites the previous one, so the last error in method order is returned.
        var result: ExecutionResult<Unit>? = null
        results.forEach { r ->
            when (r) {
                is ExecutionResult.ApiError -> result = r
                is ExecutionResult.NetworkError -> result = r
                is ExecutionResult.Success -> return@forEach
            }
        }

        // An empty list, or one where every call succeeded, yields Success.
        return@withContext result ?: ExecutionResult.Success(Unit)
    }
}
