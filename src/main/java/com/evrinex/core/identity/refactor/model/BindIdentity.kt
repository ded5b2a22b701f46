package com.evrinex.core.identity.refactor.model

/**
 * Bind request built from a signed-in Google account: its id token, the granted scopes joined by
 * spaces and the server auth code.
 */
data class BindIdentity(
    val token: String?,
    val scope: String?,
    val code: String?,
)
