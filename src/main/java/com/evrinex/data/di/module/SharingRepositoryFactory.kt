/*
 * Koin factory function that resolves EvrinexService from the scope. It exposes the result only
 * through the SharingRepository interface.
 */
package com.evrinex.data.di.module

import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.sharing.repository.SharingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call builds a fresh SharingRepositoryImpl over EvrinexService. Params is ignored.
 */
internal object SharingRepositoryFactory : Function2<Scope, ParametersHolder, SharingRepository> {
    /**
     * Creation fails with a Koin resolution error if no EvrinexService definition is reachable
     * from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SharingRepository {
        return SharingRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
