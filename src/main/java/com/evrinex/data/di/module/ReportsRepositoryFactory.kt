/*
 * Koin definition that exposes ReportsRepositoryImpl as ReportsRepository, built from the
 * EvrinexService in the resolving scope. The parameters holder is unused, and a missing
 * EvrinexService definition makes resolution throw.
 */
package com.evrinex.data.di.module

import com.evrinex.core.report.repository.ReportsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.report.repository.ReportsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportsRepositoryFactory : (Scope, ParametersHolder) -> ReportsRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReportsRepository {
        return ReportsRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
