package com.evrinex.core.di

import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.repository.BadgeRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Builds GetBadges over BadgeRepository, the same type that GetSingleBadge resolves.
 */
internal object GetBadgesFactory : (Scope, a_2) -> GetBadges {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetBadges {
        return GetBadges(
            (scope.get<BadgeRepository>()),
        )
    }
}
