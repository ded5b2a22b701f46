package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.navigation.cache.NavigationCache
import com.evrinex.data.navigation.cache.NavigationCacheDataParser
import com.evrinex.data.navigation.cache.NavigationCacheImpl

import org.koin.core.scope.Scope

import sh.a_2

internal object NavigationCacheFactory : (Scope, a_2) -> NavigationCache {

    override fun invoke(scope: Scope, parametersHolder: a_2): NavigationCache {
        // Resolves DBManager and NavigationCacheDataParser in constructor order; a missing
        // definition for either fails this resolution.
        return NavigationCacheImpl(
            scope.get<DBManager>(),
            scope.get<NavigationCacheDataParser>()
        )
    }
}
