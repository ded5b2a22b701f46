package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.cache.FlagReasonCacheDataParser
import com.evrinex.data.flag.cache.FlagReasonCacheImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Needs FlagReasonCacheDataParser from scope, so that parser's definition must also be registered.
 */
internal object FlagReasonCacheFactory : Function2<Scope, a_2, FlagReasonCache> {
    override fun invoke(scope: Scope, params: a_2): FlagReasonCache {
        return FlagReasonCacheImpl(
            scope.get<DBManager>(),
            scope.get<FlagReasonCacheDataParser>()
        )
    }
}
