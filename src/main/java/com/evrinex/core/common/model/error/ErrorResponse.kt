package com.evrinex.core.common.model.error

/**
 * Error body of a rejected request. violations is null when the error is not about the submitted
 * fields.
 */
data class ErrorResponse(
    val violations: List<Violation>? = null,
)
