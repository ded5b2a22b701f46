/*
 * Acts as a () -> ImageLoader supplier that asks Koin for an ImageLoader from the held component's
 * scope on every call.
 */
package com.evrinex.torvefen.presentation.contacts

import android.content.ComponentCallbacks
import imaging.ImageLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContactsDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ImageLoader> {
    /**
     * Koin throws here when no ImageLoader definition matches the qualifier.
     */
    override fun invoke(): ImageLoader = callbacks.getKoinScope().get(ImageLoader::class, qualifier, parameters)
}
