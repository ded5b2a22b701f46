package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.YanbalAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps EvrinexAnalytics from the scope; resolution throws when EvrinexAnalytics has no
 * definition.
 */
internal object YanbalAnalyticsDefinition : (Scope, ParametersHolder) -> YanbalAnalytics {
    override fun invoke(scope: Scope, parameters: ParametersHolder): YanbalAnalytics {
        return YanbalAnalytics(scope.get<EvrinexAnalytics>())
    }
}
