/*
 * Wraps a Koin lookup as a function: each call resolves TranslationsManager from the scope of the
 * given component, using the stored optional qualifier and parameters.
 */
package security

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class TranslationsManagerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TranslationsManager {
    override operator fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(qualifier, parameters)
}
