/*
 * Builds an AppCacheManager on the Android context registered with Koin. androidContext fails if
 * Koin started without one.
 */
package app.di

import app.util.AppCacheManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val appCacheManagerDefinition: Function2<Scope, ParametersHolder, AppCacheManager> =
    { scope, _ ->
        AppCacheManager(scope.androidContext())
    }
