/*
 * Builds the UserTaskCache as a UserTaskCacheImpl over the DBManager and a
 * UserTaskCacheDataParser, the same pairing that BadgesCacheDefinition uses for badges.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.cache.UserTaskCacheDataParser
import com.evrinex.data.task.refactor.cache.UserTaskCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTaskCacheDefinition : Function2<Scope, ParametersHolder, UserTaskCache> {
    /**
     * Either lookup throws if its type has no definition, and the parameters go unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserTaskCache =
        UserTaskCacheImpl(
            scope.get<DBManager>(),
            scope.get<UserTaskCacheDataParser>(),
        )
}
