/*
 * Builds a DeepLinkNavigator from the Android context given to Koin at startup. androidContext
 * fails if none was registered.
 */
package app.di

import app.util.DeepLinkNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val deepLinkNavigatorDefinition: Function2<Scope, ParametersHolder, DeepLinkNavigator> =
    { scope, _ ->
        DeepLinkNavigator(scope.androidContext())
    }
