package com.evrinex.data.di.module

import com.evrinex.core.report.repository.ReportsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.report.repository.ReportsRepositoryImpl

import org.koin.core.scope.Scope

import sh.a_2

/**
 * Receives the resolving scope and a parameters holder; only the scope is used.
 */
internal object ReportsRepositoryFactory : (Scope, a_2) -> ReportsRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2): ReportsRepository {
        return ReportsRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
