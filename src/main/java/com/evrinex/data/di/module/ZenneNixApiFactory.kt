/*
 * Creates the ZenneNixAPI implementation. It resolves the Retrofit registered under the
 * constructor's qualifier and asks it for a proxy of the interface.
 */
package com.evrinex.data.di.module

import com.evrinex.data.oppmansalesscript.remote.ZenneNixAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * KoinDataModule passes the authorized Retrofit's name, so ZenneNixAPI requests carry the
 * authorized client.
 */
internal class ZenneNixApiFactory(
    private val authorizedRetrofit: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> ZenneNixAPI {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ZenneNixAPI {
        return scope
            .get<Retrofit>(
                qualifier = authorizedRetrofit,
            )
            .create(ZenneNixAPI::class.java)
    }
}
