/*
 * Koin definition for NavigationRepository: it resolves an EvrinexService and a NavigationCache
 * from the scope and passes them, in that order, to NavigationRepositoryImpl. The parameters
 * holder is ignored, so nothing supplied at injection time changes the result.
 */
package com.evrinex.data.di.module

import com.evrinex.core.navigation.repository.NavigationRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.navigation.NavigationRepositoryImpl
import com.evrinex.data.navigation.cache.NavigationCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationRepositoryFactory : (Scope, ParametersHolder) -> NavigationRepository {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NavigationRepository {
        // Requests the NavigationCache interface, not NavigationCacheImpl, so any registered
        // implementation is accepted alongside EvrinexService.
        return NavigationRepositoryImpl(
            scope.get<EvrinexService>(),
            scope.get<NavigationCache>()
        )
    }
}
