/*
 * Koin definition for IdentityCacheDataParser that needs no dependencies: it ignores both the
 * scope and the parameters and calls the no-argument constructor.
 */
package com.evrinex.data.di.module

import com.evrinex.data.identity.refactor.cache.IdentityCacheDataParser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdentityCacheDataParserFactory : (Scope, ParametersHolder) -> IdentityCacheDataParser {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IdentityCacheDataParser {
        return IdentityCacheDataParser()
    }
}
