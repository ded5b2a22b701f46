package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import chat.ChatRepository2

/**
 * Definition for [ChatRepository2], built from the user data and permissions managers.
 */
internal object UserPermissionsDefinition : (Scope, ParametersHolder) -> ChatRepository2 {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ChatRepository2 {
        // Two dependencies are resolved by type from the scope. The parameters argument plays no
        // part here.
        return ChatRepository2(
            scope.get(),
            scope.get(),
        )
    }
}
