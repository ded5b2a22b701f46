package com.evrinex.core.signup.model

/**
 * A form item whose value the user enters and which can carry an error: a server message (error)
 * or a string resource (errorResId).
 */
interface Validatable {
    val id: String
    val name: String
    val isRequired: Boolean
    var value: Any?
    var error: String?
    var errorResId: Int?

    /**
     * A copy of this item with the given state.
     */
    fun replicate(
        isRequired: Boolean,
        name: String,
        value: Any?,
        error: String?,
        errorResId: Int?,
    ): SignUpItem
}

/**
 * A required item without a value (or with a blank one) is invalid.
 */
fun Validatable.invalid(): Boolean = isRequired && (value == null || value.toString().isBlank())
