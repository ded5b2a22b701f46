/*
 * Creates the TorveFenAPI implementation. It resolves the Retrofit registered under the
 * constructor's qualifier and asks it for a proxy of the interface.
 */
package com.evrinex.data.di.module

import com.evrinex.data.torvefen.remote.TorveFenAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * KoinDataModule passes the authorized Retrofit's name, so TorveFenAPI requests carry the
 * authorized client.
 */
internal class TorveFenApiFactory(
    private val authorizedRetrofit: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> TorveFenAPI {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TorveFenAPI {
        return scope
            .get<Retrofit>(
                qualifier = authorizedRetrofit,
            )
            .create(TorveFenAPI::class.java)
    }
}
