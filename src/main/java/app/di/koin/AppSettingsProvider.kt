/*
 * Resolves a StoragePermissionHelper from the Koin scope of the given Android component, wrapped
 * as a () -> Any.
 */
package app.di.koin

import android.content.ComponentCallbacks
import app.util.StoragePermissionHelper
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppSettingsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {

    /**
     * Each call repeats the lookup with the stored qualifier and parameters, and Koin throws if
     * nothing matching is registered.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(StoragePermissionHelper::class, qualifier, parameters)
    }
}
