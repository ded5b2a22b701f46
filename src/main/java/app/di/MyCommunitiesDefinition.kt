/*
 * Koin definition that builds a CreateDiscussionStep1ViewModel with one dependency taken from the
 * calling scope by type.
 */
package app.di

import app.discussions.viewmodel.CreateDiscussionStep1ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [CreateDiscussionStep1ViewModel]
 */
internal object MyCommunitiesDefinition : (Scope, ParametersHolder) -> CreateDiscussionStep1ViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreateDiscussionStep1ViewModel {
        // Each invocation creates a new instance; whether it is reused depends on how the
        // definition is registered.
        return CreateDiscussionStep1ViewModel(
            scope.get(),
        )
    }
}
