/*
 * Looks up a ConfigurationsManager in the Koin scope of the given ComponentCallbacks on every
 * invoke. It passes along the stored qualifier and parameter factory, so it can stand wherever a
 * () -> ConfigurationsManager is expected.
 */
package com.evrinex.evrinex.core.common.view.refactor

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConfigurationsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersOf: (() -> ParametersHolder)?,
) : () -> ConfigurationsManager {

    override fun invoke(): ConfigurationsManager {
        return callbacks.getKoinScope().get(
            ConfigurationsManager::class,
            qualifier,
            parametersOf
        )
    }
}
