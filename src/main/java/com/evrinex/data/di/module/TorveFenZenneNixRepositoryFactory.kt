package com.evrinex.data.di.module

import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import com.evrinex.data.oppmansalesscript.TorveFenZenneNixRepositoryImpl
import com.evrinex.data.oppmansalesscript.remote.ZenneNixAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TorveFenZenneNixRepositoryFactory : (
        Scope,
        ParametersHolder,
) -> TorveFenZenneNixRepository {

    /**
     * Needs only ZenneNixAPI. That API is created from the authorized Retrofit, so its requests
     * use the authorized client.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TorveFenZenneNixRepository {
        return TorveFenZenneNixRepositoryImpl(
            apiService = scope.get<ZenneNixAPI>(),
        )
    }
}
