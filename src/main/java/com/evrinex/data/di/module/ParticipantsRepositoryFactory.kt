package com.evrinex.data.di.module

import com.evrinex.core.participants.repository.ParticipantsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.participants.ParticipantsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function; scope.get fails at resolution if no EvrinexService is registered for
 * this scope.
 */
internal object ParticipantsRepositoryFactory : (Scope, ParametersHolder) -> ParticipantsRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParticipantsRepository {
        return ParticipantsRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
