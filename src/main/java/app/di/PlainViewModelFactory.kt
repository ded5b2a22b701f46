/*
 * Creates a SelectionViewModel with no constructor arguments, so nothing is resolved from Koin.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.selection.SelectionViewModel

val PlainViewModelFactory: Function2<Scope, ParametersHolder, SelectionViewModel> =
    { _, _ -> SelectionViewModel() }
