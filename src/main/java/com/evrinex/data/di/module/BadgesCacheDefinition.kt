/*
 * Builds the BadgesCache as a BadgesCacheImpl over the DBManager and a BadgesCacheDataParser, both
 * resolved from the scope when Koin invokes it.
 */
package com.evrinex.data.di.module

import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.cache.BadgesCacheDataParser
import com.evrinex.data.badge.cache.BadgesCacheImpl
import com.evrinex.data.common.cache.DBManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadgesCacheDefinition : Function2<Scope, ParametersHolder, BadgesCache> {
    /**
     * DBManagerDefinition and BadgesCacheDataParserDefinition can provide these two lookups, and
     * Koin throws if either type has no definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BadgesCache =
        BadgesCacheImpl(
            scope.get<DBManager>(),
            scope.get<BadgesCacheDataParser>()
        )
}
