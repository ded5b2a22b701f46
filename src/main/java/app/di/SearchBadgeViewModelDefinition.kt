/*
 * Builds a BadgeSearchViewModel whose getSearchResultBadge dependency Koin resolves by its
 * declared constructor type.
 */
package app.di

import app.search.viewmodel.BadgeSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val searchBadgeViewModelDefinition: Function2<Scope, ParametersHolder, BadgeSearchViewModel> =
    { scope, _ ->
        BadgeSearchViewModel(getSearchResultBadge = scope.get())
    }
