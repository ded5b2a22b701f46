/*
 * Koin definition for BadgeAnalyticsViewModel. It takes its analytics, current-profile manager and
 * participants lookup from the scope and ignores the parameters.
 */
package app.di

import badge.viewmodel.BadgeAnalyticsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgeAnalyticsViewModelDefinition : (Scope, ParametersHolder) -> BadgeAnalyticsViewModel {
    /**
     * Named arguments tie each reified scope.get() to the parameter whose type it resolves.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): BadgeAnalyticsViewModel = BadgeAnalyticsViewModel(
        analytics = scope.get(),
        currentProfileManager = scope.get(),
        getParticipants = scope.get(),
    )
}
