/*
 * Resolves a ConfigurationsManager from the Koin scope of the given ComponentCallbacks owner each
 * time it is invoked, forwarding the optional qualifier and parameters, so whether callers share
 * one instance depends on the Koin definition.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccessAppConfigProvider(
    private val source: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationsManager {
    override fun invoke(): ConfigurationsManager =
        source.getKoinScope().get(ConfigurationsManager::class, qualifier, parameters)
}
