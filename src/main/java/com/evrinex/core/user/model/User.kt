package com.evrinex.core.user.model

/**
 * The signed-in user with the tokens of the session. permissions names what the user may do in
 * the app; PermissionsManager reads it.
 */
data class User(
    val id: Int,
    val fullName: String? = null,
    val avatar: String? = null,
    val cover: String? = null,
    val languageCode: String,
    val isActivated: Boolean = false,
    val isEmailVerified: Boolean = false,
    val isRulesAgreed: Boolean = false,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val permissions: List<String> = emptyList(),
    val firstName: String? = null,
)
