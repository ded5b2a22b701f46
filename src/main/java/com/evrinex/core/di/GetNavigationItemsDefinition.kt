/*
 * Supplies GetNavigationItems to Koin by wrapping a NavigationRepository resolved from the given
 * scope; no injection parameters are read.
 */
package com.evrinex.core.di

import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.navigation.repository.NavigationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNavigationItemsDefinition : (Scope, ParametersHolder) -> GetNavigationItems {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetNavigationItems {
        // Throws when NavigationRepository has no reachable definition.
        return GetNavigationItems(scope.get<NavigationRepository>())
    }
}
