/*
 * Provides ScreenViewAnalytics from Koin as a () -> Any, so it can be resolved lazily from an
 * Android component.
 */
package app.di.koin

import android.content.ComponentCallbacks
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ScreenViewAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * If no definition matches this type and qualifier, Koin throws instead of returning null.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(ScreenViewAnalytics::class, qualifier, parameters)
    }
}
