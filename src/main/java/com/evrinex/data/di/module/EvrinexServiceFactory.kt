/*
 * Creates the EvrinexService implementation. It looks up the Retrofit registered under the
 * constructor's qualifier and lets Retrofit generate a proxy for the interface.
 */
package com.evrinex.data.di.module

import com.evrinex.data.EvrinexService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * KoinDataModule passes the authorized Retrofit's name, so the generated calls use the authorized
 * client and the Gson with custom adapters.
 */
internal class EvrinexServiceFactory(
    private val authorizedRetrofit: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> EvrinexService {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EvrinexService {
        return scope
            .get<Retrofit>(
                qualifier = authorizedRetrofit,
            )
            .create(EvrinexService::class.java)
    }
}
