/*
 * Koin factory that builds IdentityCacheImpl from DBManager and IdentityCacheDataParser.
 * IdentityRepositoryFactory resolves the result as IdentityCache.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.cache.IdentityCacheDataParser
import com.evrinex.data.identity.refactor.cache.IdentityCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdentityCacheFactory : Function2<Scope, ParametersHolder, IdentityCache> {
    override fun invoke(scope: Scope, params: ParametersHolder): IdentityCache {
        // DBManager is passed first and the parser second. Both must be registered or scope.get
        // throws. Params is ignored.
        return IdentityCacheImpl(
            scope.get<DBManager>(),
            scope.get<IdentityCacheDataParser>()
        )
    }
}
