/*
 * Builds NavigationCacheImpl from a DBManager and a NavigationCacheDataParser resolved from the
 * scope, and exposes it as NavigationCache, the type NavigationRepositoryFactory requests.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.navigation.cache.NavigationCache
import com.evrinex.data.navigation.cache.NavigationCacheDataParser
import com.evrinex.data.navigation.cache.NavigationCacheImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationCacheFactory : (Scope, ParametersHolder) -> NavigationCache {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NavigationCache {
        // Both lookups must succeed before NavigationCacheImpl is constructed; a missing
        // definition throws.
        return NavigationCacheImpl(
            scope.get<DBManager>(),
            scope.get<NavigationCacheDataParser>()
        )
    }
}
