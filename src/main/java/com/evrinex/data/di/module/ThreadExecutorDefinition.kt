/*
 * Supplies the core ThreadExecutor interface with the data-layer JobExecutor.
 */
package com.evrinex.data.di.module

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.executor.JobExecutor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThreadExecutorDefinition : Function2<Scope, ParametersHolder, ThreadExecutor> {
    /**
     * Resolves nothing from the scope or the parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ThreadExecutor =
        JobExecutor()
}
