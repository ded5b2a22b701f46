/*
 * Resolves NotificationPrefs from the Koin scope of the held component whenever this function is
 * invoked.
 */
package app.di.koin

import android.content.ComponentCallbacks
import app.util.NotificationPrefs
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * When the held parameters lambda is not null, it supplies the injection parameters for the
     * NotificationPrefs definition.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(NotificationPrefs::class, qualifier, parameters)
    }
}
