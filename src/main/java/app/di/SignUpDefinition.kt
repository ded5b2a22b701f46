/*
 * Koin definition that builds a SignUpViewModel from three dependencies, each resolved from the
 * calling scope by the type of its parameter position.
 */
package app.di

import app.access.viewmodel.SignUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [SignUpViewModel]
 */
internal object SignUpDefinition : (Scope, ParametersHolder) -> SignUpViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SignUpViewModel {
        return SignUpViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
