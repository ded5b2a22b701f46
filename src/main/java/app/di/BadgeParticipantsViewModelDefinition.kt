/*
 * Koin definition that builds a BadgeParticipantsViewModel from one dependency, resolved from the
 * scope by the constructor's parameter type.
 */
package app.di

import badge.viewmodel.BadgeParticipantsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgeParticipantsViewModelDefinition : (Scope, ParametersHolder) -> BadgeParticipantsViewModel {
    /**
     * The parameters holder is unused, so any parameters callers pass are ignored.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): BadgeParticipantsViewModel =
        BadgeParticipantsViewModel(
            scope.get(),
        )
}
