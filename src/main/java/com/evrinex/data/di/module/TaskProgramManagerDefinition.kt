/*
 * Builds a TaskProgramManager from a ThreadExecutor and the DBManager, both resolved from the
 * scope when Koin invokes it.
 */
package com.evrinex.data.di.module

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.program.manager.TaskProgramManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TaskProgramManagerDefinition : Function2<Scope, ParametersHolder, TaskProgramManager> {
    /**
     * ThreadExecutorDefinition can supply the executor as a JobExecutor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TaskProgramManager =
        TaskProgramManager(
            scope.get<ThreadExecutor>(),
            scope.get<DBManager>(),
        )
}
