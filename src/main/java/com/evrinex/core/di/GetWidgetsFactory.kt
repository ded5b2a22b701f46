/*
 * Gives Koin a GetWidgets interactor wired to the WidgetRepository from the resolving scope.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetWidgets
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWidgetsFactory : (Scope, ParametersHolder) -> GetWidgets {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetWidgets {
        // Parameters are unused; only the repository lookup feeds the constructor.
        return GetWidgets(
            (scope.get<WidgetRepository>()),
        )
    }
}
