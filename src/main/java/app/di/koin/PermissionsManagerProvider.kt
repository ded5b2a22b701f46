/*
 * Fetches PermissionsManager from Koin on each invocation, using the scope of the component it was
 * built with.
 */
package app.di.koin

import android.content.ComponentCallbacks
import com.evrinex.data.user.manager.PermissionsManager
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PermissionsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * The lookup happens at call time, not at construction, so the definition only has to exist by
     * the time invoke runs.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(PermissionsManager::class, qualifier, parameters)
    }
}
