/*
 * Supplies Koin with a ConversationsViewModel, fetching its conversation-listing dependency from
 * the scope on every creation.
 */
package app.di

import app.soldador.viewmodel.ConversationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConversationsViewModelFactory: Function2<Scope, ParametersHolder, ConversationsViewModel> =
    { scope, _ ->
        ConversationsViewModel(
            getConversations = scope.get()
        )
    }
