/*
 * Builds a DLViewModel from four scope-resolved dependencies: the single-item, item-list and tag
 * use cases, plus analytics.
 */
package app.di

import app.torvovia.viewmodel2.DLViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TorvoviaViewModelFactory: Function2<Scope, ParametersHolder, DLViewModel> =
    { scope, _ ->
        DLViewModel(
            itemUseCase = scope.get(),
            itemsUseCase = scope.get(),
            tagsUseCase = scope.get(),
            analytics = scope.get()
        )
    }
