/*
 * Loads the reasons a user can pick when flagging, through FlagRepository on the IO dispatcher,
 * and returns the repository's result unchanged.
 */
package com.evrinex.core.flag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.flag.repository.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFlagReasons(private val repository: FlagRepository) {
    suspend operator fun invoke(): ExecutionResult<List<FlagReason>> =
        withContext(Dispatchers.IO) {
            repository.getFlagReasons()
        }
}
