package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.cache.UserTaskCacheDataParser
import com.evrinex.data.task.refactor.cache.UserTaskCacheImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Both constructor arguments come from the given scope, and Koin throws here if DBManager or the
 * parser has no definition.
 */
internal object UserTaskCacheDefinition : Function2<Scope, a_2, UserTaskCache> {
    override fun invoke(scope: Scope, parametersHolder: a_2): UserTaskCache =
        UserTaskCacheImpl(
            scope.get<DBManager>(),
            scope.get<UserTaskCacheDataParser>(),
        )
}
