/*
 * Koin definition that creates a UserDataParser with no dependencies; ProfileCacheFactory resolves
 * this type as its third constructor argument.
 */
package com.evrinex.data.di.module

import com.evrinex.data.user.cache.UserDataParser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDataParserFactory : (Scope, ParametersHolder) -> UserDataParser {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserDataParser {
        return UserDataParser()
    }
}
