/*
 * Koin definition that creates a NavigationCacheDataParser with its no-argument constructor;
 * NavigationCacheFactory resolves this type from the scope to build the navigation cache.
 */
package com.evrinex.data.di.module

import com.evrinex.data.navigation.cache.NavigationCacheDataParser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationCacheDataParserFactory : (Scope, ParametersHolder) -> NavigationCacheDataParser {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NavigationCacheDataParser {
        return NavigationCacheDataParser()
    }
}
