/*
 * Koin definition that builds NCenterRepositoryImpl and hands it out as the NCenterRepository
 * interface. The parameters holder is not consulted, so values passed at injection time have no
 * effect on the result.
 */
package com.evrinex.data.di.module

import com.evrinex.core.ncenter.repository.NCenterRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.ncenter.repository.NCenterRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single-dependency repository; scope.get throws when EvrinexService has no definition in this
 * scope.
 */
internal object NCenterRepositoryFactory : (Scope, ParametersHolder) -> NCenterRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NCenterRepository {
        return NCenterRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
