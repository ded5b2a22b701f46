/*
 * Builds a SalesScriptsViewModel whose sales-script loading dependency is resolved from the Koin
 * scope.
 */
package app.di

import app.zennenix.SalesScriptsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ZenneNixViewModelFactory: Function2<Scope, ParametersHolder, SalesScriptsViewModel> =
    { scope, _ ->
        SalesScriptsViewModel(
            loadSalesScripts = scope.get()
        )
    }
