/*
 * Koin definition that builds a StoragePermissionHelper around the AppCompatActivity the caller
 * passes as definition parameter 0. Resolving it without that parameter fails.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.util.StoragePermissionHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityFactoryDefinition : (Scope, ParametersHolder) -> StoragePermissionHelper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoragePermissionHelper {
        // The activity is read by position, so callers must put it first when they supply
        // parameters.
        val activity: AppCompatActivity = parameters.elementAt(0, AppCompatActivity::class)
        return StoragePermissionHelper(activity)
    }
}
