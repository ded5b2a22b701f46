/*
 * Holds one bound identity and maps it to the core Identity model.
 */
package com.evrinex.data.identity.refactor.entity

import com.evrinex.core.identity.refactor.model.Identity

data class IdentityEntity(
    val id: Int,
    val provider: String?,
    val email: String?,
) {

    /**
     * id becomes identityId.
     */
    fun toModel(): Identity = Identity(identityId = id, provider = provider, email = email)
}
