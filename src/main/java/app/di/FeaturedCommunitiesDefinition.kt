/*
 * Koin definition that builds a FeaturedCommunitiesViewModel from two dependencies taken from the
 * calling scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.community.featured.FeaturedCommunitiesViewModel

/**
 * Definition for Communities ViewModel creation.
 */
internal object FeaturedCommunitiesDefinition : (Scope, ParametersHolder) -> FeaturedCommunitiesViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FeaturedCommunitiesViewModel {
        // Both arguments are resolved by their parameter types, and Koin throws if either has no
        // matching definition.
        return FeaturedCommunitiesViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
