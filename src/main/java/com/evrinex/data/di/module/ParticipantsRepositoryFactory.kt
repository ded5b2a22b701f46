package com.evrinex.data.di.module

import com.evrinex.core.participants.repository.ParticipantsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.participants.ParticipantsRepositoryImpl

import org.koin.core.scope.Scope

import sh.a_2

/**
 * Koin definition function; scope.get fails at resolution if no EvrinexService is registered for
 * this scope.
 */
internal object ParticipantsRepositoryFactory : (Scope, a_2) -> ParticipantsRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2): ParticipantsRepository {
        return ParticipantsRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
