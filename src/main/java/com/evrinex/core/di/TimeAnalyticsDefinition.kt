/*
 * Supplies Koin with a TimeAnalytics built over the scope's EvrinexAnalytics.
 */
package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.TimeAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Another wrapper over EvrinexAnalytics; the parameters holder is not read.
 */
internal object TimeAnalyticsDefinition : (Scope, ParametersHolder) -> TimeAnalytics {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeAnalytics {
        // Builds a fresh TimeAnalytics on each invoke; the lookup throws when EvrinexAnalytics has
        // no definition reachable from this scope.
        return TimeAnalytics(scope.get<EvrinexAnalytics>())
    }
}
