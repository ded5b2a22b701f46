/*
 * Looks up the ImageLoader in the component's Koin scope on each call. Nothing is cached here, so
 * whether calls share one instance depends on how ImageLoader is declared in Koin.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.content.ComponentCallbacks
import imaging.ImageLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ImageLoader> {
    override fun invoke(): ImageLoader = callbacks.getKoinScope().get(ImageLoader::class, qualifier, parameters)
}
