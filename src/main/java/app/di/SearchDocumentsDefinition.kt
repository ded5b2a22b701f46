/*
 * Koin definition that creates a DocumentSearchViewModel, taking its only dependency from the
 * calling scope by its parameter type; a missing registration makes Koin throw.
 */
package app.di

import app.search.viewmodel.DocumentSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition file for Document Search DI.
 */
internal object SearchDocumentsDefinition : (Scope, ParametersHolder) -> DocumentSearchViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DocumentSearchViewModel {
        return DocumentSearchViewModel(
            scope.get(),
        )
    }
}
