/*
 * Flags a discussion with a FlagBody by calling FlagRepository on the IO dispatcher. The
 * repository's result is returned unchanged, and nothing is retried here.
 */
package com.evrinex.core.flag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.repository.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlagDiscussion(private val repository: FlagRepository) {
    suspend operator fun invoke(discussionId: Int, body: FlagBody): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            repository.flagDiscussion(discussionId, body)
        }
}
