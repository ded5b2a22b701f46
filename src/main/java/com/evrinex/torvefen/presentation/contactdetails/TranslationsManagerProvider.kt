/*
 * Fetches the TranslationsManager from the given component's Koin scope each time it is invoked.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class TranslationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<com.evrinex.data.translate.manager.TranslationsManager> {
    /**
     * The lookup is not cached here. Qualifier and parameters are forwarded as given, and a null
     * qualifier means the unqualified definition.
     */
    override fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(
            com.evrinex.data.translate.manager.TranslationsManager::class,
            qualifier,
            parameters,
        )
}
