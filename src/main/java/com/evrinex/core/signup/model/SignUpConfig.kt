package com.evrinex.core.signup.model

/**
 * The sign-up form configuration: its fields in display order.
 */
data class SignUpConfig(val fields: List<SignUpField>)
