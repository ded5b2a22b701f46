package com.evrinex.data.di.module

import com.evrinex.core.community.repository.CommunitiesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.community.repository.CommunitiesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs only EvrinexService, which is looked up each time this runs, so a missing definition
 * fails here.
 */
internal object CommunitiesRepositoryDefinition : Function2<Scope, ParametersHolder, CommunitiesRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommunitiesRepository =
        CommunitiesRepositoryImpl(scope.get<EvrinexService>())
}
