package com.evrinex.data.di.module

import com.google.firebase.analytics.FirebaseAnalytics
import gh.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The library hands out its instance through getInstance, given what b_2.a returns.
 */
internal object FirebaseAnalyticsDefinition : Function2<Scope, ParametersHolder, FirebaseAnalytics> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(b_2.a(scope))
}
