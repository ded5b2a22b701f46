/*
 * Builds the client for calls made without a user token, as a Koin factory. Both interceptors come
 * from the scope by the qualifiers given at construction, and responses are cached on disk.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.UserAgentInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Client for calls made without a user token. Logging is added last, so it sees the user agent.
 */
internal class UnauthorizedOkHttpClientFactory(
    private val userAgentInterceptor: Qualifier,
    private val loggingInterceptor: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> OkHttpClient {

    /**
     * Each call builds a new client and a new Cache over the same directory.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OkHttpClient {
        // The write timeout is left at OkHttp's default. The Cache size argument is a limit in
        // bytes.
        return OkHttpClient.Builder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(scope.get<UserAgentInterceptor>(qualifier = userAgentInterceptor))
            .addInterceptor(scope.get<HttpLoggingInterceptor>(qualifier = loggingInterceptor))
            .cache(Cache(File(scope.androidContext().externalCacheDir, "evrinex-http-cache"), 101485760L))
            .build()
    }
}
