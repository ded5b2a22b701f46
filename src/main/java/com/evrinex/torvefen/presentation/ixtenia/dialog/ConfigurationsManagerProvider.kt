/*
 * Works as a no-argument function that looks up ConfigurationsManager in Koin anew on every call
 * instead of holding a reference.
 */
package com.evrinex.torvefen.presentation.ixtenia.dialog

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ConfigurationsManager] from the Koin scope of [callbacks].
 */
class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Lambda<ConfigurationsManager>(0), Function0<ConfigurationsManager> {
    /**
     * getKoinScope gives the component's own scope when it has one, else the root scope; get
     * throws when no definition matches the type and qualifier.
     */
    override operator fun invoke(): ConfigurationsManager =
        callbacks.getKoinScope().get(ConfigurationsManager::class, qualifier, parameters)
}
