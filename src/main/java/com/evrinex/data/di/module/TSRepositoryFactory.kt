package com.evrinex.data.di.module

import com.evrinex.core.tscentral.TSRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.tscentral.TSRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps EvrinexService from scope in a new TSRepositoryImpl. Params is ignored.
 */
internal object TSRepositoryFactory : Function2<Scope, ParametersHolder, TSRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): TSRepository {
        return TSRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
