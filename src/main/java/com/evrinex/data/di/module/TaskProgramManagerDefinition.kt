package com.evrinex.data.di.module

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.program.manager.TaskProgramManager
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Arguments follow the constructor order, executor first and then DBManager; both are looked up
 * when this runs.
 */
internal object TaskProgramManagerDefinition : Function2<Scope, a_2, TaskProgramManager> {
    override fun invoke(scope: Scope, parametersHolder: a_2): TaskProgramManager =
        TaskProgramManager(
            scope.get<ThreadExecutor>(),
            scope.get<DBManager>(),
        )
}
