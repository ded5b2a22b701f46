/*
 * Use case that logs a DL script send, forwarding its item id, user id and method id to the
 * repository on the IO dispatcher.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateShareDLScriptEvent(private val torveFenRepo: OpportunityManagerRepository) {
    /**
     * dlItemId may be null and is passed on unchanged, so the repository decides how a missing id
     * is handled.
     */
    suspend operator fun invoke(dlItemId: Int?, userId: String, methodId: String): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            torveFenRepo.createSendDLScriptLog(dlItemId, userId, methodId)
        }
}
