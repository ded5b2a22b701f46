/*
 * Supplies GetCommissionsStatements to Koin, backed by the scope's WidgetRepository.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetCommissionsStatements
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCommissionsStatementsFactory : (Scope, ParametersHolder) -> GetCommissionsStatements {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetCommissionsStatements {
        // Only the WidgetRepository is needed; the parameters holder is ignored, and a missing
        // definition makes scope.get throw.
        return GetCommissionsStatements(scope.get<WidgetRepository>())
    }
}
