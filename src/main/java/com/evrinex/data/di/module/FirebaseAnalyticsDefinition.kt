package com.evrinex.data.di.module

import com.google.firebase.analytics.FirebaseAnalytics
import gh.b_2
import org.koin.core.scope.Scope
import sh.a_2

/**
 * The library hands out its instance through getInstance, given what b_2.a returns.
 */
internal object FirebaseAnalyticsDefinition : Function2<Scope, a_2, FirebaseAnalytics> {
    override fun invoke(scope: Scope, parametersHolder: a_2): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(b_2.a(scope))
}
