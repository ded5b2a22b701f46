package com.evrinex.core.di

import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.core.participants.repository.ParticipantsRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Builds GetParticipants over the scope's ParticipantsRepository. Koin throws if that binding is
 * missing.
 */
internal object GetParticipantsFactory : (Scope, a_2) -> GetParticipants {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetParticipants {
        return GetParticipants(
            (scope.get<ParticipantsRepository>()),
        )
    }
}
