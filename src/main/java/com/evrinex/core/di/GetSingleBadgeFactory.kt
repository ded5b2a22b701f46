/*
 * Supplies GetSingleBadge to Koin, backed by the BadgeRepository resolved from the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.core.badge.repository.BadgeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSingleBadgeFactory : (Scope, ParametersHolder) -> GetSingleBadge {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetSingleBadge {
        // Injection parameters are ignored here; a missing BadgeRepository definition makes
        // scope.get throw.
        return GetSingleBadge(
            (scope.get<BadgeRepository>()),
        )
    }
}
