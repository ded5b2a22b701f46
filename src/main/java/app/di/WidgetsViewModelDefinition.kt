/*
 * Builds a WidgetsViewModel whose getWidgets dependency Koin resolves from the constructor's
 * declared parameter type, ignoring injection parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widget.viewmodel.WidgetsViewModel

val widgetsViewModelDefinition: Function2<Scope, ParametersHolder, WidgetsViewModel> =
    { scope, _ ->
        WidgetsViewModel(
            getWidgets = scope.get()
        )
    }
