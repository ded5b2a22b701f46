package com.evrinex.data.di.module

import com.evrinex.core.tscentral.TSRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.tscentral.TSRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Wraps EvrinexService from scope in a new TSRepositoryImpl. Params is ignored.
 */
internal object TSRepositoryFactory : Function2<Scope, a_2, TSRepository> {
    override fun invoke(scope: Scope, params: a_2): TSRepository {
        return TSRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
