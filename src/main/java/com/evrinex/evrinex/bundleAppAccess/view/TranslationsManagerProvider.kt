/*
 * Each invocation resolves a TranslationsManager from the Koin scope of the given component,
 * forwarding the optional qualifier and parameters. The component supplies a lookup scope only,
 * and no instance is cached here.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TranslationsManagerProvider(
    private val source: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TranslationsManager {
    override fun invoke(): TranslationsManager =
        source.getKoinScope().get(TranslationsManager::class, qualifier, parameters)
}
