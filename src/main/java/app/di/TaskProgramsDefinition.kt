/*
 * Koin definition that builds a TaskListViewModel from four dependencies taken from the calling
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.community.featured.TaskListViewModel

/**
 * Definition for [TaskListViewModel] creation.
 */
internal object TaskProgramsDefinition : (Scope, ParametersHolder) -> TaskListViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TaskListViewModel {
        // Each get() is typed by the constructor parameter in the same position, so changing
        // parameter order or types changes what is injected.
        return TaskListViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
