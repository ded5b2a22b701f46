package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetCommissionsStatements
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Builds GetCommissionsStatements from the scope's WidgetRepository. Koin throws if that type is
 * unbound.
 */
internal object GetCommissionsStatementsFactory : (Scope, a_2) -> GetCommissionsStatements {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetCommissionsStatements {
        return GetCommissionsStatements(scope.get<WidgetRepository>())
    }
}
