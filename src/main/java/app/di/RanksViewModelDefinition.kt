/*
 * Builds a LeaderboardDetailsViewModel from two use cases, getRanksUseCase and
 * leaderboardByIdUseCase, each resolved from Koin by its constructor parameter type.
 */
package app.di

import leaderboards.viewmodel.LeaderboardDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ranksViewModelDefinition: Function2<Scope, ParametersHolder, LeaderboardDetailsViewModel> =
    { scope, _ ->
        LeaderboardDetailsViewModel(
            getRanksUseCase = scope.get(),
            leaderboardByIdUseCase = scope.get()
        )
    }
