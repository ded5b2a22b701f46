/*
 * Builds ProfileCacheImpl for Koin from a DBManager, a ProfileDataParser and a UserDataParser, all
 * resolved from the scope. It is exposed as ProfileCache, which CurrentProfileManagerFactory and
 * ProfileRepositoryFactory both request.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.profile.refactor.ProfileCacheImpl
import com.evrinex.data.profile.refactor.ProfileDataParser
import com.evrinex.data.user.cache.UserDataParser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileCacheFactory : (Scope, ParametersHolder) -> ProfileCache {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileCache {
        return ProfileCacheImpl(
            scope.get<DBManager>(),
            scope.get<ProfileDataParser>(),
            scope.get<UserDataParser>()
        )
    }
}
