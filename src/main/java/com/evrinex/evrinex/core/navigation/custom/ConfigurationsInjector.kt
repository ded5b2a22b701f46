/*
 * Looks up a ConfigurationsManager from the Koin scope of the given ComponentCallbacks on every
 * invoke, passing the stored qualifier and parameters through, so resolution waits until the
 * function is called.
 */
package com.evrinex.evrinex.core.navigation.custom

import android.content.ComponentCallbacks

import com.evrinex.data.config.manager.ConfigurationsManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigurationsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return callbacks.getKoinScope().get<ConfigurationsManager>(ConfigurationsManager::class, qualifier, parameters)
    }
}
