/*
 * Looks up a TranslationsManager in the Koin scope of the given ComponentCallbacks, passing on the
 * optional qualifier and parameter factory. It exposes that lookup as a no-argument function.
 */
package com.evrinex.torvefen.presentation.salescriptpreview

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TranslationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TranslationsManager {
    /**
     * Every invocation repeats the scope lookup rather than holding on to a result.
     */
    override fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(clazz = TranslationsManager::class, qualifier, parameters)
}
