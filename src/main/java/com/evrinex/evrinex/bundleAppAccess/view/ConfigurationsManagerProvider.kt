/*
 * Each invoke looks up a ConfigurationsManager in the Koin scope of the given component, using the
 * optional qualifier and lazily supplied parameters, so this object can act as a deferred
 * dependency supplier.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigurationsManagerProvider(
    private val source: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationsManager {
    override fun invoke(): ConfigurationsManager =
        source.getKoinScope().get(ConfigurationsManager::class, qualifier, parameters)
}
