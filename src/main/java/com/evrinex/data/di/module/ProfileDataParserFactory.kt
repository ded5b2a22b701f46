/*
 * Koin definition that creates a ProfileDataParser with its no-argument constructor and ignores
 * the scope and parameters; ProfileCacheFactory resolves this type.
 */
package com.evrinex.data.di.module

import com.evrinex.data.profile.refactor.ProfileDataParser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileDataParserFactory : (Scope, ParametersHolder) -> ProfileDataParser {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileDataParser {
        return ProfileDataParser()
    }
}
