/*
 * Declares the identity calls that the identity use cases run on the thread executor; each is
 * non-suspending and returns ExecutionResult.
 */
package com.evrinex.core.identity.refactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity

interface IdentityRepository {
    fun getIdentities(): ExecutionResult<List<Identity>>
    fun bindGoogleIdentity(identity: BindIdentity): ExecutionResult<Identity>
    fun unbindIdentity(identityId: Int): ExecutionResult<Unit>
}
