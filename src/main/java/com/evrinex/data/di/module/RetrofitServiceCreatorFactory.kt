/*
 * A Koin factory that gives RetrofitServiceCreator the OkHttpClient found under the qualifier
 * passed in. KoinDataModule sets that qualifier to the authorized client.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.network.RetrofitServiceCreator
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class RetrofitServiceCreatorFactory(
    private val authorizedOkHttpClient: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> RetrofitServiceCreator {

    /**
     * Unlike the Retrofit factories, this passes the bare client on, and sets no base URL or
     * converters here.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RetrofitServiceCreator {
        return RetrofitServiceCreator(
            client = scope.get(
                clazz = OkHttpClient::class,
                qualifier = authorizedOkHttpClient,
            )
        )
    }
}
