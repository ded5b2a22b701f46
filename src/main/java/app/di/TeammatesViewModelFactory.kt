/*
 * Builds a RecipientsViewModel from the scope's teammates use case and the use case that gets or
 * creates a conversation.
 */
package app.di

import app.soldador.viewmodel.RecipientsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TeammatesViewModelFactory: Function2<Scope, ParametersHolder, RecipientsViewModel> =
    { scope, _ ->
        RecipientsViewModel(
            teammatesUseCase = scope.get(),
            getOrCreateConversationUseCase = scope.get()
        )
    }
