/*
 * Supplies Koin with GetHomepageBanner, wired to the WidgetRepository available in the resolving
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetHomepageBanner
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetHomepageBannerFactory : (Scope, ParametersHolder) -> GetHomepageBanner {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetHomepageBanner {
        // Built anew on each call; scope.get throws if WidgetRepository has no definition.
        return GetHomepageBanner(
            (scope.get<WidgetRepository>()),
        )
    }
}
