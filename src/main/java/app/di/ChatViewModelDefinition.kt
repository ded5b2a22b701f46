/*
 * Builds a ChatViewModel from five dependencies resolved from the Koin scope: the interactors that
 * load and send messages, the like and unlike actions, and a ChatRepository2.
 */
package app.di

import app.soldador.viewmodel.ChatViewModel
import chat.ChatRepository2
import com.evrinex.core.chat.interactor.GetMessagesById
import com.evrinex.core.chat.interactor.SendMessage
import com.evrinex.core.like.LikeMessage
import com.evrinex.core.like.UnlikeMessage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val chatViewModelDefinition: Function2<Scope, ParametersHolder, ChatViewModel> = { scope, _ ->
    val getMessagesById: GetMessagesById = scope.get()
    val sendMessage: SendMessage = scope.get()
    val likeMessage: LikeMessage = scope.get()
    val unlikeMessage: UnlikeMessage = scope.get()
    val chatRepository: ChatRepository2 = scope.get()
    ChatViewModel(getMessagesById, sendMessage, likeMessage, unlikeMessage, chatRepository)
}
