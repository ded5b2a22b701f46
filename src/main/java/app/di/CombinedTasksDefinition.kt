/*
 * Koin definition that builds a TaskProgramViewModel from five dependencies taken from the calling
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.program.viewmodel.TaskProgramViewModel

/**
 * Definition for [TaskProgramViewModel] creation
 */
internal object CombinedTasksDefinition : (Scope, ParametersHolder) -> TaskProgramViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TaskProgramViewModel {
        // Each get() infers its type from the constructor parameter in the same position, so
        // reordering or retyping parameters changes what is injected.
        return TaskProgramViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
