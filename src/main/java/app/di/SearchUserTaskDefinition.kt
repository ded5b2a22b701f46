/*
 * Koin definition that builds a SearchUserTaskModel, taking its one dependency from the calling
 * scope by the declared type of the constructor parameter.
 */
package app.di

import app.search.viewmodel.SearchUserTaskModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition file for User Task Search DI.
 */
internal object SearchUserTaskDefinition : (Scope, ParametersHolder) -> SearchUserTaskModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchUserTaskModel {
        return SearchUserTaskModel(
            scope.get(),
        )
    }
}
