/*
 * Wraps a Koin lookup as a function: each call resolves ConfigurationsManager from the scope tied
 * to the given component, with the stored optional qualifier and parameters.
 */
package security

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ConfigurationsManagerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationsManager {
    override operator fun invoke(): ConfigurationsManager =
        callbacks.getKoinScope().get(qualifier, parameters)
}
