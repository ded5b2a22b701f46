package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetWidgets
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * One of several widget interactors sharing WidgetRepository. Koin throws if it is unbound.
 */
internal object GetWidgetsFactory : (Scope, a_2) -> GetWidgets {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetWidgets {
        return GetWidgets(
            (scope.get<WidgetRepository>()),
        )
    }
}
