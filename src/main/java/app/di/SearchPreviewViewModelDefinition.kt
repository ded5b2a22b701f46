/*
 * Builds a SearchPreviewViewModel from tabsFactory, getSearchResultsPreview and analytics, all
 * resolved from Koin by their constructor parameter types.
 */
package app.di

import app.search.viewmodel.SearchPreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val searchPreviewViewModelDefinition: Function2<Scope, ParametersHolder, SearchPreviewViewModel> =
    { scope, _ ->
        SearchPreviewViewModel(
            tabsFactory = scope.get(),
            getSearchResultsPreview = scope.get(),
            analytics = scope.get()
        )
    }
