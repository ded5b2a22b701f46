package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetUsersBadgeWidget
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Badge widget data comes through WidgetRepository here, not BadgeRepository. An unbound type
 * makes Koin throw.
 */
internal object GetUsersBadgeWidgetFactory : (Scope, a_2) -> GetUsersBadgeWidget {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetUsersBadgeWidget {
        return GetUsersBadgeWidget(
            (scope.get<WidgetRepository>()),
        )
    }
}
