/*
 * Supplies an ImageLoader through a no-argument function, resolving it from Koin on each call
 * rather than keeping it.
 */
package com.evrinex.torvefen.presentation.ixtenia.dialog

import android.content.ComponentCallbacks
import imaging.ImageLoader
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ImageLoader] from the Koin scope of [callbacks].
 */
class ServiceLocatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Lambda<ImageLoader>(0), Function0<ImageLoader> {
    /**
     * Uses the component's own scope if it has one, otherwise the root scope; throws when no
     * definition matches.
     */
    override operator fun invoke(): ImageLoader =
        callbacks.getKoinScope().get(ImageLoader::class, qualifier, parameters)
}
