package com.evrinex.core.auth.bbodyAuth.interactor

import com.evrinex.core.auth.bbodyAuth.repository.BBodyAuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [BBodySignOut] Use Case drops the bbody session.
 *
 * @property bbodyAuthRepository to provide actions required to complete the use case
 */
class BBodySignOut(private val bbodyAuthRepository: BBodyAuthRepository) {

    suspend operator fun invoke(): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        bbodyAuthRepository.signOut()
    }
}
