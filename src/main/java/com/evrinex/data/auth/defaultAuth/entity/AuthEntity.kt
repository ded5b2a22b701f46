/*
 * Body of the token request, built from the core Auth model.
 */
package com.evrinex.data.auth.defaultAuth.entity

import com.evrinex.core.auth.defaultAuth.model.Auth
import com.google.gson.annotations.SerializedName

data class AuthEntity(
    @SerializedName("grant_type")
    val grantType: String,
    val username: String?,
    val password: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?
)

/**
 * The copy is positional, so the argument order must stay grant type, username, password, refresh
 * token.
 */
fun Auth.toEntity() = AuthEntity(grantType, username, password, refreshToken)
