/*
 * Supplies Koin with a GetBadgeParticipants built on the ParticipantsRepository resolved from the
 * calling scope; any injection parameters are left unread.
 */
package com.evrinex.core.di

import com.evrinex.core.participants.interactor.GetBadgeParticipants
import com.evrinex.core.participants.repository.ParticipantsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBadgeParticipantsDefinition : Function2<Scope, ParametersHolder, GetBadgeParticipants> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBadgeParticipants =
        GetBadgeParticipants(scope.get<ParticipantsRepository>())
}
