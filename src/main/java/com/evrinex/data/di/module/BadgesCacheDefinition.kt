package com.evrinex.data.di.module

import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.cache.BadgesCacheDataParser
import com.evrinex.data.badge.cache.BadgesCacheImpl
import com.evrinex.data.common.cache.DBManager
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Requests the same DBManager type as UserTaskCacheDefinition; BadgesCacheDataParser must also be
 * defined in this scope.
 */
internal object BadgesCacheDefinition : Function2<Scope, a_2, BadgesCache> {
    override fun invoke(scope: Scope, parametersHolder: a_2): BadgesCache =
        BadgesCacheImpl(
            scope.get<DBManager>(),
            scope.get<BadgesCacheDataParser>()
        )
}
