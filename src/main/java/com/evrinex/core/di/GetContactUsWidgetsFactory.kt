/*
 * Builds a GetContactUsWidgets interactor for Koin using the WidgetRepository from the requesting
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetContactUsWidgets
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetContactUsWidgetsFactory : (Scope, ParametersHolder) -> GetContactUsWidgets {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetContactUsWidgets {
        // A new interactor is built on each call; injection parameters are ignored.
        return GetContactUsWidgets(
            (scope.get<WidgetRepository>()),
        )
    }
}
