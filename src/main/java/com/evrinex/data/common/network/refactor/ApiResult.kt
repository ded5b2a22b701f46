package com.evrinex.data.common.network.refactor

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.common.usecase.ExecutionResult

/**
 * Outcome of one request: the parsed body, an error answer of the server, or no answer at all.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val message: String?, val error: ErrorResponse?) : ApiResult<Nothing>()

    data class NetworkError(val message: String?) : ApiResult<Nothing>()

    /**
     * Maps the body with mapper; errors pass through as the matching ExecutionResult.
     */
    fun <R> toResource(mapper: (T) -> R): ExecutionResult<R> = when (this) {
        is Success -> ExecutionResult.Success(mapper(data))
        is Error -> ExecutionResult.ApiError(message, error)
        is NetworkError -> ExecutionResult.NetworkError(message)
    }
}
