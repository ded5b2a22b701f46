/*
 * Unbinds an identity by its id on a dispatcher built from the injected ThreadExecutor at each
 * call, and returns the repository's ExecutionResult unchanged.
 */
package com.evrinex.core.identity.refactor.usecase

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.IdentityRepository
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Removes a bound identity by its id.
 */
class UnbindGoogleIdentity(
    private val identityRepository: IdentityRepository,
    private val threadExecutor: ThreadExecutor,
) {

    suspend operator fun invoke(identityId: Int): ExecutionResult<Unit> =
        withContext(threadExecutor.asCoroutineDispatcher()) {
            // The repository method takes only the id and has no Google-specific variant.
            identityRepository.unbindIdentity(identityId)
        }
}
