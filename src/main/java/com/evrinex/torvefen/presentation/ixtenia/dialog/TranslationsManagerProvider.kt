/*
 * Works as a no-argument function that fetches TranslationsManager from Koin on every invocation.
 */
package com.evrinex.torvefen.presentation.ixtenia.dialog

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [TranslationsManager] from the Koin scope of [callbacks].
 */
class TranslationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Lambda<TranslationsManager>(0), Function0<TranslationsManager> {
    /**
     * The scope comes from the component when it carries one, else the root scope; lookup fails
     * with an exception if no definition fits the qualifier.
     */
    override operator fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(TranslationsManager::class, qualifier, parameters)
}
