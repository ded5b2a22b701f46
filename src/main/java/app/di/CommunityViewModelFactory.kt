/*
 * Koin factory that builds a CommunityDetailsViewModel, taking its single interactors dependency
 * from the calling scope.
 */
package app.di

import community.viewmodel.CommunityDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CommunityViewModelFactory: Function2<Scope, ParametersHolder, CommunityDetailsViewModel> =
    { scope, _ ->
        CommunityDetailsViewModel(
            communityInteractors = scope.get()
        )
    }
