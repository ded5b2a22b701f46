/*
 * A Koin factory that returns a new TaskProgramCacheDataParser with no dependencies.
 * KoinDataModule binds it as a single, so one parser is shared.
 */
package com.evrinex.data.di.module

import com.evrinex.data.program.refactor.cache.TaskProgramCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TaskProgramCacheDataParserFactory : (
        Scope,
        ParametersHolder,
) -> TaskProgramCacheDataParser {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TaskProgramCacheDataParser {
        return TaskProgramCacheDataParser()
    }
}
