/*
 * Use case that logs a script send by forwarding the script id, user id and method id to the
 * repository on the IO dispatcher and returning the repository's result unchanged.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateShareScriptEvent(private val torveFenRepo: OpportunityManagerRepository) {
    suspend operator fun invoke(scriptId: String, userId: String, methodId: String): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            torveFenRepo.createSendScriptLog(scriptId, userId, methodId)
        }
}
