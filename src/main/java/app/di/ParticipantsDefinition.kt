/*
 * Koin definition that builds a ParticipantsViewModel from two dependencies, each taken from the
 * calling scope by the type of its constructor parameter.
 */
package app.di

import participants.ParticipantsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [ParticipantsViewModel].
 */
internal object ParticipantsDefinition : (Scope, ParametersHolder) -> ParticipantsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ParticipantsViewModel {
        return ParticipantsViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
