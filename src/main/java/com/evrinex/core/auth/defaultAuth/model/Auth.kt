package com.evrinex.core.auth.defaultAuth.model

/**
 * Body of a token request: a password grant (grantType, username, password) or a refresh-token
 * grant (refreshToken, "refresh_token").
 */
class Auth private constructor(
    val grantType: String,
    val username: String?,
    val password: String?,
    val refreshToken: String?
) {
    constructor(grantType: String, username: String, password: String) :
            this(grantType, username, password, null)

    constructor(refreshToken: String, grantType: String) :
            this(grantType, null, null, refreshToken)
}
