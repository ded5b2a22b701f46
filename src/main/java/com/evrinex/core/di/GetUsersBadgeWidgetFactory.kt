/*
 * Builds a GetUsersBadgeWidget interactor for Koin using the scope's WidgetRepository.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetUsersBadgeWidget
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUsersBadgeWidgetFactory : (Scope, ParametersHolder) -> GetUsersBadgeWidget {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetUsersBadgeWidget {
        // A new interactor is returned on each call, and the parameters holder is not consulted.
        return GetUsersBadgeWidget(
            (scope.get<WidgetRepository>()),
        )
    }
}
