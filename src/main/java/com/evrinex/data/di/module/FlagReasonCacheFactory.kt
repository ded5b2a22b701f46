/*
 * Koin factory that builds FlagReasonCacheImpl from DBManager and FlagReasonCacheDataParser.
 * FlagRepositoryFactory then resolves the result as FlagReasonCache.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.cache.FlagReasonCacheDataParser
import com.evrinex.data.flag.cache.FlagReasonCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagReasonCacheFactory : Function2<Scope, ParametersHolder, FlagReasonCache> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagReasonCache {
        // DBManager goes first and the parser second. Params is ignored, and a missing binding
        // makes scope.get throw.
        return FlagReasonCacheImpl(
            scope.get<DBManager>(),
            scope.get<FlagReasonCacheDataParser>()
        )
    }
}
