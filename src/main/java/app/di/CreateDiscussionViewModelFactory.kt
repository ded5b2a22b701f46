/*
 * Builds a CreateDiscussionStep2ViewModel, resolving its single create-discussion dependency from
 * the Koin scope each time it runs.
 */
package app.di

import app.discussions.viewmodel.CreateDiscussionStep2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CreateDiscussionViewModelFactory: Function2<Scope, ParametersHolder, CreateDiscussionStep2ViewModel> =
    { scope, _ ->
        CreateDiscussionStep2ViewModel(
            createDiscussion = scope.get()
        )
    }
