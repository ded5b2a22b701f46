/*
 * Looks up a ConfigurationsManager in the Koin scope of the given ComponentCallbacks, passing on
 * the optional qualifier and parameter factory. It exposes that lookup as a no-argument function.
 */
package com.evrinex.torvefen.presentation.salescriptpreview

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ConfigurationsManager {
    /**
     * Each call repeats the scope lookup. This provider keeps no result of its own.
     */
    override fun invoke(): ConfigurationsManager =
        callbacks.getKoinScope().get(clazz = ConfigurationsManager::class, qualifier, parameters)
}
