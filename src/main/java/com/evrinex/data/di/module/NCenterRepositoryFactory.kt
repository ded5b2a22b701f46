package com.evrinex.data.di.module

import com.evrinex.core.ncenter.repository.NCenterRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.ncenter.repository.NCenterRepositoryImpl

import org.koin.core.scope.Scope

import sh.a_2

/**
 * Single-dependency repository; scope.get throws when EvrinexService has no definition in this
 * scope.
 */
internal object NCenterRepositoryFactory : (Scope, a_2) -> NCenterRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2): NCenterRepository {
        return NCenterRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
