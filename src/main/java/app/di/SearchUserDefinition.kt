/*
 * Koin definition that creates a SearchUserModel, resolving its single dependency from the calling
 * scope by the constructor parameter's type.
 */
package app.di

import app.search.viewmodel.SearchUserModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition file for User Search DI.
 */
internal object SearchUserDefinition : (Scope, ParametersHolder) -> SearchUserModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchUserModel {
        return SearchUserModel(
            scope.get(),
        )
    }
}
