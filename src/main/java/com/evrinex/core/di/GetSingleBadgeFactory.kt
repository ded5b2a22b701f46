package com.evrinex.core.di

import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.core.badge.repository.BadgeRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Resolves BadgeRepository on each call. A missing binding makes Koin throw here.
 */
internal object GetSingleBadgeFactory : (Scope, a_2) -> GetSingleBadge {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetSingleBadge {
        return GetSingleBadge(
            (scope.get<BadgeRepository>()),
        )
    }
}
