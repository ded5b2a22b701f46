/*
 * Resolves a TranslationsManager from Koin each time it is invoked, using the scope that
 * getKoinScope returns for the held component.
 */
package com.evrinex.torvefen.presentation.contacts

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TranslationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<TranslationsManager> {
    /**
     * Each call does a fresh lookup, and Koin throws if no definition matches the type and
     * qualifier.
     */
    override fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(TranslationsManager::class, qualifier, parameters)
}
