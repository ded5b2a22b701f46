/*
 * Builds a LeaderboardsViewModel. Koin resolves getLeaderboards and permissionsManager by
 * inference from the constructor's declared parameter types.
 */
package app.di

import leaderboards.viewmodel.LeaderboardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val leaderboardsViewModelDefinition: Function2<Scope, ParametersHolder, LeaderboardsViewModel> =
    { scope, _ ->
        LeaderboardsViewModel(
            getLeaderboards = scope.get(),
            permissionsManager = scope.get()
        )
    }
