/*
 * Builds the OkHttpClient used without the auth header. Timeouts, cache size and interceptor order
 * match OkHttpClientFactory, but AuthHeaderInterceptor is left out. Requests therefore pass only
 * the user agent, UUID and logging interceptors.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.UUIDInterceptor
import com.evrinex.data.di.module.interceptors.UserAgentInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientNoAuthFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient {
        // Logging is added last, so it records the headers the two earlier interceptors attached.
        return OkHttpClient.Builder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(scope.get<UserAgentInterceptor>())
            .addInterceptor(scope.get<UUIDInterceptor>())
            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            .cache(createCache(scope))
            .build()
    }

    /**
     * Runs on each invoke, so every client built here gets a new Cache object.
     */
    private fun createCache(scope: Scope): Cache {
        // Uses its own cache directory, with the same byte limit as OkHttpClientFactory.
        val cacheDirectory = File(scope.androidContext().externalCacheDir, "evrinex-http-cache-noauth")
        // The second argument is the maximum size in bytes before OkHttp evicts entries.
        return Cache(cacheDirectory, 101485760L)
    }
}
