/*
 * Koin definition that builds a SearchFaqModel, taking its one constructor argument from the
 * calling scope by type.
 */
package app.di

import app.search.viewmodel.SearchFaqModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition file for Faq Search DI.
 */
internal object SearchFaqDefinition : (Scope, ParametersHolder) -> SearchFaqModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchFaqModel {
        return SearchFaqModel(
            scope.get(),
        )
    }
}
