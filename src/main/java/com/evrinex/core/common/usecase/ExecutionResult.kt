package com.evrinex.core.common.usecase

import com.evrinex.core.common.model.error.ErrorResponse

/**
 * Outcome of a use case or repository call. Failures come back as values instead of exceptions:
 * ApiError when the server answered with an error, NetworkError when no answer was received.
 */
sealed class ExecutionResult<out T> {

    data class Success<out T>(val data: T) : ExecutionResult<T>()

    /**
     * modifiedResponse is the message to show; error holds the parsed body, with its violations
     * when the server rejected the submitted fields.
     */
    data class ApiError(
        val modifiedResponse: String?,
        val error: ErrorResponse? = null,
    ) : ExecutionResult<Nothing>()

    data class NetworkError(val errorMessage: String?) : ExecutionResult<Nothing>()

    val isSuccess: Boolean
        get() = this is Success
}
