/*
 * Koin definition that builds FaqViewModel with its FAQ lookup resolved from the scope.
 */
package app.di

import faq.presentation.FaqViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters are unused.
 */
object FaqViewModelDefinition : (Scope, ParametersHolder) -> FaqViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): FaqViewModel = FaqViewModel(
        getFAQ = scope.get()
    )
}
