package com.evrinex.data.di.module

import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.chat.repository.ChatRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves only EvrinexService; the parameters holder passed by Koin is not read.
 */
internal object ChatRepositoryFactory : (Scope, ParametersHolder) -> ChatRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChatRepository {
        return ChatRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
