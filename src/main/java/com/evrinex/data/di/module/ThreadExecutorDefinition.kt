package com.evrinex.data.di.module

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.executor.JobExecutor
import org.koin.core.scope.Scope
import sh.a_2

/**
 * The core ThreadExecutor type is backed by JobExecutor; nothing is read from the scope.
 */
internal object ThreadExecutorDefinition : Function2<Scope, a_2, ThreadExecutor> {
    override fun invoke(scope: Scope, parametersHolder: a_2): ThreadExecutor =
        JobExecutor()
}
