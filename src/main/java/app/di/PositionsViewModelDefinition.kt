/*
 * Builds a PositionsViewModel whose getPositions dependency Koin resolves from the constructor
 * parameter's declared type.
 */
package app.di

import leaderboards.viewmodel.PositionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val positionsViewModelDefinition: Function2<Scope, ParametersHolder, PositionsViewModel> =
    { scope, _ ->
        PositionsViewModel(
            getPositions = scope.get()
        )
    }
