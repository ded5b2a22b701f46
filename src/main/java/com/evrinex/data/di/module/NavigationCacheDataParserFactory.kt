package com.evrinex.data.di.module

import com.evrinex.data.navigation.cache.NavigationCacheDataParser

import org.koin.core.scope.Scope

import sh.a_2

/**
 * No dependencies; each call returns a new NavigationCacheDataParser regardless of parameters.
 */
internal object NavigationCacheDataParserFactory : (Scope, a_2) -> NavigationCacheDataParser {
    override fun invoke(scope: Scope, parametersHolder: a_2): NavigationCacheDataParser {
        return NavigationCacheDataParser()
    }
}
