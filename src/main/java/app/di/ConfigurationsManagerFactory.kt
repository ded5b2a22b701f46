/*
 * Builds a ConfigurationsManager, pulling its configuration cache from the Koin scope each time it
 * runs.
 */
package app.di

import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfigurationsManagerFactory: Function2<Scope, ParametersHolder, ConfigurationsManager> =
    { scope, _ ->
        ConfigurationsManager(configurationCache = scope.get())
    }
