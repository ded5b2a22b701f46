/*
 * Builds a CommunitySearchViewModel. Koin resolves getSearchResultsCommunity from the constructor
 * parameter type, and injection parameters are ignored.
 */
package app.di

import app.search.viewmodel.CommunitySearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val searchCommunityViewModelDefinition: Function2<Scope, ParametersHolder, CommunitySearchViewModel> =
    { scope, _ ->
        CommunitySearchViewModel(getSearchResultsCommunity = scope.get())
    }
