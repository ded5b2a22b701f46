package com.evrinex.core.identity.refactor.model

/**
 * A social account (e.g. Google) bound to the signed-in user.
 */
data class Identity(
    val identityId: Int,
    val provider: String?,
    val email: String?,
) : java.io.Serializable
