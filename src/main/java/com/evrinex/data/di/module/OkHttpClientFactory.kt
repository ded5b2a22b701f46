/*
 * Builds the OkHttpClient that carries the auth header. It uses 30-second read and connect
 * timeouts, four interceptors resolved from the scope, and a disk cache under the external cache
 * directory. Interceptors run in the order added, so the logging interceptor sees the user agent,
 * auth and UUID changes.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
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

internal object OkHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(scope.get<UserAgentInterceptor>())
            .addInterceptor(scope.get<AuthHeaderInterceptor>())
            .addInterceptor(scope.get<UUIDInterceptor>())
            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            .cache(createCache(scope))
            .build()
    }

    /**
     * Called once per invoke, so each built client gets its own Cache object.
     */
    private fun createCache(scope: Scope): Cache {
        // The directory name differs from OkHttpClientNoAuthFactory's, so the two clients do not
        // write into one directory.
        val cacheDirectory = File(scope.androidContext().externalCacheDir, "evrinex-http-cache")
        // The second argument is the maximum size in bytes; OkHttp evicts entries beyond it.
        return Cache(cacheDirectory, 101485760L)
    }
}
