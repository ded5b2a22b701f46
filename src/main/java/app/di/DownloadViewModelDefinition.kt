/*
 * Koin definition for DownloadViewModel. It resolves the download action, analytics and file
 * utilities from the scope.
 */
package app.di

import app.torvovia.viewmodel.DownloadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloadViewModelDefinition : (Scope, ParametersHolder) -> DownloadViewModel {
    /**
     * The named arguments bind each scope.get() to the matching constructor parameter type.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): DownloadViewModel = DownloadViewModel(
        downloadFile = scope.get(),
        analytics = scope.get(),
        fileUtils = scope.get()
    )
}
