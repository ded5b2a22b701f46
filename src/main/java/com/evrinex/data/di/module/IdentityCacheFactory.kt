package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.cache.IdentityCacheDataParser
import com.evrinex.data.identity.refactor.cache.IdentityCacheImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Pairs DBManager with IdentityCacheDataParser. Params is ignored, and each call builds a new
 * IdentityCacheImpl.
 */
internal object IdentityCacheFactory : Function2<Scope, a_2, IdentityCache> {
    override fun invoke(scope: Scope, params: a_2): IdentityCache {
        return IdentityCacheImpl(
            scope.get<DBManager>(),
            scope.get<IdentityCacheDataParser>()
        )
    }
}
