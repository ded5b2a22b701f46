/*
 * Supplies GetReportTabsBySlug to Koin, backed by the same ReportsRepository type that
 * GetReportTabsById uses.
 */
package com.evrinex.core.di

import com.evrinex.core.report.interactor.GetReportTabsBySlug
import com.evrinex.core.report.repository.ReportsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetReportTabsBySlugDefinition : (Scope, ParametersHolder) -> GetReportTabsBySlug {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetReportTabsBySlug {
        // The parameters are unused, and a missing ReportsRepository makes this call throw.
        return GetReportTabsBySlug(scope.get<ReportsRepository>())
    }
}
