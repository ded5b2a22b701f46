/*
 * Adds the stored user's access token as a Bearer Authorization header to every request, and on a
 * 401 with a non-blank refresh token runs a refresh sign-in and retries once. The first thread to
 * see a 401 claims isRefreshing and closes the ConditionVariable; other threads block on it, then
 * retry with whatever token is stored by then. mutateRequest reads the token from UserDataManager
 * at call time, so a retry picks up a token stored by the sign-in.
 */
package com.evrinex.data.di.module.interceptors

import android.os.ConditionVariable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.common.exception.unauthorized.UnauthorizedExceptionListener
import com.evrinex.data.user.manager.UserDataManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

@Instrumented
class AuthHeaderInterceptor(
    private val userDataManager: UserDataManager,
    private val defaultSignIn: DefaultSignIn
) : Interceptor {
    /**
     * When null, a failed refresh is silent and the caller just gets the 401.
     */
    var unauthorizedExceptionListener: UnauthorizedExceptionListener? = null

    /**
     * Lets only one thread start a sign-in when several requests get a 401 together.
     */
    private val isRefreshing = AtomicBoolean(false)
    /**
     * Starts open so waiters pass at once when no refresh is running.
     */
    private val lock = ConditionVariable(true)

    private fun addAuthToken(builder: Request.Builder, token: String) {
        // Removing first keeps a single Authorization header even if the caller set one.
        builder.removeHeader("Authorization")
        builder.addHeader("Authorization", "Bearer $token")
    }

    private fun getAuthToken(): String? {
        val user = userDataManager.getCurrentUser()
        return user?.accessToken
    }

    private fun getRefreshToken(): String? {
        val user = userDataManager.getCurrentUser()
        return user?.refreshToken
    }

    private suspend fun makeRefreshTokenRequest(response: Response): Request? {
        val auth = Auth(getRefreshToken().orEmpty(), "refresh_token")
        val result = defaultSignIn.execute(auth)
        return if (result.isSuccess) {
            // Closing the 401 before the retry is needed because OkHttp requires a response to be
            // closed before proceeding again on the chain.
            response.close()
            mutateRequest(response.request)
        } else {
            unauthorizedExceptionListener?.onUnauthorizedException()
            null
        }
    }

    private fun mutateRequest(request: Request): Request {
        val builder = request.newBuilder()
        val jwt = getAuthToken()
        // With no stored token, the request keeps any Authorization header it already had.
        if (!jwt.isNullOrBlank()) addAuthToken(builder, jwt)

        return OkHttp3Instrumentation.build(builder.method(request.method, request.body))
    }

    // Only one thread refreshes the token; the others wait up to timeOut and then retry with the new token.
    private fun refreshToken(response: Response, chain: Interceptor.Chain, timeOut: Long): Response {
        var newResponse = response

        if (isRefreshing.compareAndSet(false, true)) {
            lock.close()
            try {
                runBlocking {
                    makeRefreshTokenRequest(response)?.let {
                        // If sign-in fails, newResponse stays the original 401.
                        newResponse = chain.proceed(it)
                    }
                }
            } finally {
                // Reopening in finally releases waiters even if the sign-in or retry throws.
                lock.open()
                isRefreshing.set(false)
            }
        } else {
            // block returns false on timeout, and then the original 401 is returned unchanged.
            if (lock.block(timeOut)) {
                response.close()
                newResponse = chain.proceed(mutateRequest(response.request))
            }
        }
        return newResponse
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(mutateRequest(chain.request()))

        if (response.code == 401) {
            getRefreshToken()?.let {
                if (it.isNotBlank()) {
                    // The chain's write timeout bounds the wait, so a 10,000 ms write timeout lets
                    // a waiting thread wait up to 10 s.
                    response = refreshToken(response, chain, chain.writeTimeoutMillis().toLong())
                }
            }
        }
        return response
    }
}
