package com.evrinex.core.common.model.error

/**
 * One rejected field: propertyPath names the field as the server knows it, message says why.
 */
data class Violation(
    val propertyPath: String? = null,
    val message: String? = null,
)
