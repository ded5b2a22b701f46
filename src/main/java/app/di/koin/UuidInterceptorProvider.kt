/*
 * Resolves the UUIDInterceptor from the Koin scope of the stored component each time it is called.
 */
package app.di.koin

import android.content.ComponentCallbacks
import com.evrinex.data.di.module.interceptors.UUIDInterceptor
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UuidInterceptorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * No result is stored, so a second call performs the lookup again and fails the same way if
     * the definition is missing.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(UUIDInterceptor::class, qualifier, parameters)
    }
}
