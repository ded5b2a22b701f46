package com.evrinex.core.signup.model

/**
 * One entry of the sign-up request: a value under name, or, when fields is set, a group of nested
 * entries under name.
 */
class SignUpBody(
    val name: String,
    val value: Any? = null,
) {
    var fields: List<SignUpBody>? = null
}
