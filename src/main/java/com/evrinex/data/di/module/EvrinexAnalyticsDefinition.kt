/*
 * Wraps the FirebaseAnalytics instance resolved from the scope in EvrinexAnalyticsImpl and exposes
 * it through the core EvrinexAnalytics interface.
 */
package com.evrinex.data.di.module

import com.google.firebase.analytics.FirebaseAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import com.evrinex.data.analytics.EvrinexAnalyticsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvrinexAnalyticsDefinition : Function2<Scope, ParametersHolder, EvrinexAnalytics> {
    /**
     * FirebaseAnalyticsDefinition can supply the FirebaseAnalytics lookup.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EvrinexAnalytics =
        EvrinexAnalyticsImpl(scope.get<FirebaseAnalytics>())
}
