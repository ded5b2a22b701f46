package com.evrinex.data.common.network.refactor

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.common.usecase.ExecutionResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Response

private val errorParser = Gson()

/**
 * Runs the call on the calling thread.
 */
fun <T> apiCall(block: () -> Call<T>): ApiResult<T> =
    try {
        block().execute().toApiResult()
    } catch (e: Exception) {
        ApiResult.NetworkError(e.message)
    }

suspend fun <T> call(block: suspend () -> Response<T>): ApiResult<T> =
    try {
        block().toApiResult()
    } catch (e: Exception) {
        ApiResult.NetworkError(e.message)
    }

fun <T, R> Response<T>.toResource(mapper: (T) -> R): ExecutionResult<R> = toApiResult().toResource(mapper)

/**
 * A success without a body (204) carries Unit. An error body is read as
 * {"message": "...", "violations": [...]}; without a message the HTTP status line is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Response<T>.toApiResult(): ApiResult<T> {
    if (isSuccessful) return ApiResult.Success((body() ?: Unit) as T)
    val json = errorBody()?.string()
    val body = runCatching { errorParser.fromJson(json, JsonObject::class.java) }.getOrNull()
    val message = body?.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: "${code()} ${message()}"
    return ApiResult.Error(message, body?.let { errorParser.fromJson(it, ErrorResponse::class.java) })
}
