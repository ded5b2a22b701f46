/*
 * Koin factory building a ConfigViewModel, resolving its configurationsManager by type from the
 * scope and ignoring any passed parameters.
 */
package app.di

import config.ConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigViewModelFactory : (Scope, ParametersHolder) -> ConfigViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfigViewModel =
        ConfigViewModel(
            configurationsManager = scope.get()
        )
}
