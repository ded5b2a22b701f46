/*
 * Creates a ZenneNixViewModel with no dependencies, ignoring both the scope and injection
 * parameters. It is visible only within its module.
 */
package app.di

import navigation.ZenneNixViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ixteNiaViewModelEmptyDefinition: Function2<Scope, ParametersHolder, ZenneNixViewModel> =
    { _, _ ->
        ZenneNixViewModel()
    }
