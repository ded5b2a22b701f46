package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Client for media files: no auth header and no HTTP cache, with longer timeouts for large
 * transfers.
 */
internal object MediaOkHttpClientFactory : (
        Scope,
        ParametersHolder,
) -> OkHttpClient {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(scope.get<UserAgentInterceptor>(named(UserAgentQualifier.USER_AGENT_INTERCEPTOR)))
            .build()
    }
}
