/*
 * Koin definition for MyDetailsViewModel, whose five constructor arguments are resolved from the
 * scope in parameter order, each by its declared type.
 */
package app.di

import app.access.viewmodel.MyDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyDetailsDefinition : (Scope, ParametersHolder) -> MyDetailsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MyDetailsViewModel {
        return MyDetailsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
