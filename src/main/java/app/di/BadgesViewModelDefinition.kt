/*
 * Koin definition for BadgeViewModel. It supplies badge-list and single-badge lookups plus the
 * translations manager, all resolved from the scope.
 */
package app.di

import badge.viewmodel.BadgeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgesViewModelDefinition : (Scope, ParametersHolder) -> BadgeViewModel {
    /**
     * Resolution fails at creation time if any of these types has no binding in the module.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): BadgeViewModel = BadgeViewModel(
        getBadges = scope.get(),
        getSingleBadge = scope.get(),
        translationsManager = scope.get()
    )
}
