/*
 * Defers a Koin lookup behind a no-argument function: each invoke resolves a ConfigurationsManager
 * from the stored component with the given qualifier and parameters, at call time rather than when
 * the provider is built.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) :
    Function0<ConfigurationsManager?> {
    override operator fun invoke(): ConfigurationsManager? {
        return callbacks.get<ConfigurationsManager>(qualifier, parameters)
    }
}
