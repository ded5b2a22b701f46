package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The unauthorized client with the auth header added. newBuilder shares its connection pool and
 * cache.
 */
internal class AuthorizedOkHttpClientFactory(
    private val unauthorizedOkHttpClient: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> OkHttpClient {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OkHttpClient {
        return scope.get<OkHttpClient>(qualifier = unauthorizedOkHttpClient)
            .newBuilder()
            .addInterceptor(scope.get<AuthHeaderInterceptor>())
            .build()
    }
}
