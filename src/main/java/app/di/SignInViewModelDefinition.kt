/*
 * Koin definition that builds an InitialViewModel from eight scope-resolved dependencies and
 * ignores the parameters.
 */
package app.di

import app.initial.InitialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignInViewModelDefinition : (Scope, ParametersHolder) -> InitialViewModel {
    /**
     * The arguments are positional, so each scope.get() depends on the constructor's parameter
     * order and types staying in step.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): InitialViewModel =
        InitialViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
