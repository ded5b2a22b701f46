/*
 * Resolves an AppConfigStore from Koin for the given Android component each time it is invoked.
 */
package app.di.koin

import android.content.ComponentCallbacks
import app.util.AppConfigStore
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * The returned object is an AppConfigStore, and a null qualifier means the default, unnamed
     * definition is used.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(AppConfigStore::class, qualifier, parameters)
    }
}
