/*
 * Supplies Koin with a BadgeAnalytics; invoke ignores its parameters holder and takes
 * EvrinexAnalytics from the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.BadgeAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps EvrinexAnalytics, as YanbalAnalytics and TimeAnalytics also do.
 */
internal object BadgeAnalyticsDefinition : (Scope, ParametersHolder) -> BadgeAnalytics {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BadgeAnalytics {
        // Creates a new wrapper on each invoke, and throws if EvrinexAnalytics has no definition
        // reachable from this scope.
        return BadgeAnalytics(scope.get<EvrinexAnalytics>())
    }
}
