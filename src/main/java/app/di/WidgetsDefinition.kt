/*
 * Koin definition that builds a WidgetsViewModel2 from six dependencies taken from the calling
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widget.viewmodel.WidgetsViewModel2

/**
 * Definition for Widgets ViewModel instance creation.
 */
internal object WidgetsDefinition : (Scope, ParametersHolder) -> WidgetsViewModel2 {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WidgetsViewModel2 {
        // Each of the six get() calls infers its type from the matching constructor parameter, and
        // Koin throws if any has no definition.
        return WidgetsViewModel2(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
