package com.evrinex.core.security.model

/**
 * The new password and its confirmation; the server checks that they match.
 */
data class NewPassword(
    val first: String,
    val second: String,
)
