/*
 * Koin factory building a ShareViewModel with its getShareItem dependency resolved by type from
 * the scope; injection parameters are not read.
 */
package app.di

import app.torvovia.viewmodel.ShareViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareItemViewModelFactory : (Scope, ParametersHolder) -> ShareViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShareViewModel =
        ShareViewModel(
            getShareItem = scope.get()
        )
}
