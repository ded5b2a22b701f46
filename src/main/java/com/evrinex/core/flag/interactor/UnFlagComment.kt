/*
 * Takes back a flag on a comment by its id through FlagRepository on the IO dispatcher and returns
 * the result as is.
 */
package com.evrinex.core.flag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.repository.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnFlagComment(private val repository: FlagRepository) {
    suspend operator fun invoke(commentId: Int): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            repository.unFlagComment(commentId)
        }
}
