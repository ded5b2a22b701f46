/*
 * Creates the UnauthorizedEvrinexService implementation from the Retrofit registered under the
 * constructor's qualifier, using Retrofit's generated proxy.
 */
package com.evrinex.data.di.module

import com.evrinex.data.UnauthorizedEvrinexService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * KoinDataModule passes the unauthorized Retrofit's name, so these requests use the unauthorized
 * client and plain Gson without custom adapters.
 */
internal class UnauthorizedEvrinexServiceFactory(
    private val unauthorizedRetrofit: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> UnauthorizedEvrinexService {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UnauthorizedEvrinexService {
        return scope
            .get<Retrofit>(
                qualifier = unauthorizedRetrofit,
            )
            .create(UnauthorizedEvrinexService::class.java)
    }
}
