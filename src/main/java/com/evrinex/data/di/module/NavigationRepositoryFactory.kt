package com.evrinex.data.di.module

import com.evrinex.core.navigation.repository.NavigationRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.navigation.NavigationRepositoryImpl
import com.evrinex.data.navigation.cache.NavigationCache

import org.koin.core.scope.Scope

import sh.a_2

internal object NavigationRepositoryFactory : (Scope, a_2) -> NavigationRepository {

    override fun invoke(scope: Scope, parametersHolder: a_2): NavigationRepository {
        // Requests the NavigationCache interface, not NavigationCacheImpl, so any registered
        // implementation is accepted alongside EvrinexService.
        return NavigationRepositoryImpl(
            scope.get<EvrinexService>(),
            scope.get<NavigationCache>()
        )
    }
}
