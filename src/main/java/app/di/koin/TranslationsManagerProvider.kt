/*
 * Returns the TranslationsManager registered in Koin, looked up through the scope of the given
 * component on each call.
 */
package app.di.koin

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TranslationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * The provider keeps a strong reference to the component for as long as the provider itself is
     * reachable.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(TranslationsManager::class, qualifier, parameters)
    }
}
