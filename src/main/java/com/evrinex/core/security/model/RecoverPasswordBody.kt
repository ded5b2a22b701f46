package com.evrinex.core.security.model

/**
 * Sent with the e-mail to recover; the server answers with the message to show.
 */
data class RecoverPasswordBody(
    val email: String? = null,
    val message: String? = null,
)
