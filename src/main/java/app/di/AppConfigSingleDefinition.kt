/*
 * Builds a TaskStatusBinder from the Koin Android context and two more dependencies that are
 * looked up in the scope.
 */
package app.di

import app.navigation.TaskStatusBinder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppConfigSingleDefinition : (Scope, ParametersHolder) -> TaskStatusBinder {
    /**
     * Each scope.get() takes its type from the constructor slot it fills, so argument order
     * decides what gets resolved.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): TaskStatusBinder = TaskStatusBinder(
        scope.androidContext(),
        scope.get(),
        scope.get()
    )
}
