package com.evrinex.data.di.module

import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.chat.repository.ChatRepositoryImpl

import org.koin.core.scope.Scope

import sh.a_2

/**
 * Resolves only EvrinexService; the parameters holder passed by Koin is not read.
 */
internal object ChatRepositoryFactory : (Scope, a_2) -> ChatRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2): ChatRepository {
        return ChatRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
