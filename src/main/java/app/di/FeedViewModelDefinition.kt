/*
 * Koin definition for FeedViewModel. It supplies feed interactors, the translations manager and
 * the permissions manager from the scope.
 */
package app.di

import feed.FeedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedViewModelDefinition : (Scope, ParametersHolder) -> FeedViewModel {
    /**
     * Creation fails if any of these three types is missing from the module.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): FeedViewModel = FeedViewModel(
        feedInteractors = scope.get(),
        translationsManager = scope.get(),
        permissionsManager = scope.get()
    )
}
