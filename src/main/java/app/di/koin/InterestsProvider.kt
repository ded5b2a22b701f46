/*
 * Resolves an EmptyProvider through Koin for the given component each time it is called.
 */
package app.di.koin

import android.content.ComponentCallbacks
import app.util.EmptyProvider
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InterestsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * Nothing is cached here, so whether repeated calls yield one instance depends on whether the
     * definition is a single or a factory.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(EmptyProvider::class, qualifier, parameters)
    }
}
