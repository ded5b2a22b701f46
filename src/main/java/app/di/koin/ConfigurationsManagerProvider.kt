/*
 * Looks up ConfigurationsManager in the Koin scope tied to the supplied component whenever it is
 * invoked.
 */
package app.di.koin

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * A null qualifier selects the unqualified definition, and because the result is typed Any, a
     * caller that needs ConfigurationsManager must cast it.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(ConfigurationsManager::class, qualifier, parameters)
    }
}
