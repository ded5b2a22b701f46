/*
 * Wraps the injected ThreadExecutor with asCoroutineDispatcher on every call, so the identities
 * load on whatever threads that executor supplies. The repository's result is returned unchanged.
 */
package com.evrinex.core.identity.refactor.usecase

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.core.identity.refactor.model.Identity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Lists the social identities bound to the signed-in user; runs on the thread executor.
 */
class GetIdentities(
    private val identityRepository: IdentityRepository,
    private val threadExecutor: ThreadExecutor,
) {

    suspend operator fun invoke(): ExecutionResult<List<Identity>> =
        withContext(threadExecutor.asCoroutineDispatcher()) {
            identityRepository.getIdentities()
        }
}
