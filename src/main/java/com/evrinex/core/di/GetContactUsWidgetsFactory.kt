package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetContactUsWidgets
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Resolves WidgetRepository from the scope on each invocation. A missing binding throws.
 */
internal object GetContactUsWidgetsFactory : (Scope, a_2) -> GetContactUsWidgets {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetContactUsWidgets {
        return GetContactUsWidgets(
            (scope.get<WidgetRepository>()),
        )
    }
}
