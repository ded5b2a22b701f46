/*
 * Runs the Google bind request on the injected ThreadExecutor, wrapped as a coroutine dispatcher,
 * rather than on Dispatchers.IO as the feed, flag and like use cases do. The repository's result
 * is returned as is.
 */
package com.evrinex.core.identity.refactor.usecase

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Binds a Google account to the signed-in user and returns the new identity.
 */
class BindGoogleIdentity(
    private val identityRepository: IdentityRepository,
    private val threadExecutor: ThreadExecutor,
) {

    suspend operator fun invoke(identity: BindIdentity): ExecutionResult<Identity> =
        withContext(threadExecutor.asCoroutineDispatcher()) {
            identityRepository.bindGoogleIdentity(identity)
        }
}
