/*
 * Supplies GetReportTabsById to Koin, backed by the ReportsRepository it resolves from the scope;
 * the parameters are ignored.
 */
package com.evrinex.core.di

import com.evrinex.core.report.interactor.GetReportTabsById
import com.evrinex.core.report.repository.ReportsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetReportTabsByIdDefinition : (Scope, ParametersHolder) -> GetReportTabsById {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetReportTabsById {
        // Throws if ReportsRepository cannot be resolved.
        return GetReportTabsById(scope.get<ReportsRepository>())
    }
}
