/*
 * Resolves the AuthHeaderInterceptor from Koin on demand, wrapped as a no-argument function that
 * returns Any.
 */
package app.di.koin

import android.content.ComponentCallbacks
import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AuthHeaderInterceptorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * The scope comes from the component itself: a scoped component supplies its own scope, and
     * any other component falls back to Koin's root scope.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(AuthHeaderInterceptor::class, qualifier, parameters)
    }
}
