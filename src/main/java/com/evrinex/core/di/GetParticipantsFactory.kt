/*
 * Creates a GetParticipants interactor for Koin from the ParticipantsRepository in the requesting
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.core.participants.repository.ParticipantsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetParticipantsFactory : (Scope, ParametersHolder) -> GetParticipants {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetParticipants {
        // Each invocation constructs a separate interactor; the parameters holder plays no part in
        // the result.
        return GetParticipants(
            (scope.get<ParticipantsRepository>()),
        )
    }
}
