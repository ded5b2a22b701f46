/*
 * Koin definition that builds a DiscussionSearchViewModel, taking its single constructor argument
 * from the calling scope by type; Koin throws if none is registered.
 */
package app.di

import app.search.viewmodel.DiscussionSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition file for Discussion Search DI.
 */
internal object SearchDiscussionDefinition : (Scope, ParametersHolder) -> DiscussionSearchViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DiscussionSearchViewModel {
        return DiscussionSearchViewModel(
            scope.get(),
        )
    }
}
