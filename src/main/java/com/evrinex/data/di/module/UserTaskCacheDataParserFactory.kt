/*
 * A Koin factory that returns a new UserTaskCacheDataParser, taking nothing from the scope.
 * KoinDataModule binds it as a single, so one instance is shared.
 */
package com.evrinex.data.di.module

import com.evrinex.data.task.refactor.cache.UserTaskCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTaskCacheDataParserFactory : (
        Scope,
        ParametersHolder,
) -> UserTaskCacheDataParser {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UserTaskCacheDataParser {
        return UserTaskCacheDataParser()
    }
}
