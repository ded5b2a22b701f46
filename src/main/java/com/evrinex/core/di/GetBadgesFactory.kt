/*
 * Supplies Koin with a GetBadges interactor wired to the scope's BadgeRepository.
 */
package com.evrinex.core.di

import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.repository.BadgeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBadgesFactory : (Scope, ParametersHolder) -> GetBadges {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetBadges {
        // Each invoke builds a fresh instance; any injection parameters passed in are unused.
        return GetBadges(
            (scope.get<BadgeRepository>()),
        )
    }
}
