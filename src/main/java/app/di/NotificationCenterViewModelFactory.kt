/*
 * Koin factory building an NCenterViewModel from interactors and a mapper, both resolved by type
 * from the given scope; passed parameters are unused.
 */
package app.di

import app.ncenter.viewmodel.NCenterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationCenterViewModelFactory : (Scope, ParametersHolder) -> NCenterViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NCenterViewModel =
        NCenterViewModel(
            interactors = scope.get(),
            mapper = scope.get()
        )
}
