package com.evrinex.data.di.module

import com.evrinex.core.security.repository.SecurityRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.security.repository.SecurityRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs only EvrinexService; a missing definition makes Koin throw when this runs, not earlier.
 */
internal object SecurityRepositoryDefinition : Function2<Scope, ParametersHolder, SecurityRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SecurityRepository =
        SecurityRepositoryImpl(scope.get<EvrinexService>())
}
