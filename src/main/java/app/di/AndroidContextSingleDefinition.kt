/*
 * Koin definition that wraps the scope's Android context in a new DownloadFileHelper. The
 * definition parameters are ignored.
 */
package app.di

import app.core.DownloadFileHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidContextSingleDefinition : (Scope, ParametersHolder) -> DownloadFileHelper {
    /**
     * androidContext() only works if the Koin application was started with an Android context
     * registered.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): DownloadFileHelper = DownloadFileHelper(
        scope.androidContext()
    )
}
