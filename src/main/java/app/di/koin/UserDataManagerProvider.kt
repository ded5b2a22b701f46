/*
 * Resolves UserDataManager through Koin for the held component and hands it to callers as an
 * untyped () -> Any.
 */
package app.di.koin

import android.content.ComponentCallbacks
import com.evrinex.data.user.manager.UserDataManager
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserDataManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * The qualifier and parameters lambda are fixed at construction, so every call resolves the
     * same definition with the same inputs.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(UserDataManager::class, qualifier, parameters)
    }
}
