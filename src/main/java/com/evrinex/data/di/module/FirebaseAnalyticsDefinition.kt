package com.evrinex.data.di.module

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The library hands out its instance through getInstance, given what androidApplication() returns.
 */
internal object FirebaseAnalyticsDefinition : Function2<Scope, ParametersHolder, FirebaseAnalytics> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(scope.androidApplication())
}
