package com.evrinex.data.di.module

import com.evrinex.core.security.repository.SecurityRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.security.repository.SecurityRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Needs only EvrinexService; a missing definition makes Koin throw when this runs, not earlier.
 */
internal object SecurityRepositoryDefinition : Function2<Scope, a_2, SecurityRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): SecurityRepository =
        SecurityRepositoryImpl(scope.get<EvrinexService>())
}
