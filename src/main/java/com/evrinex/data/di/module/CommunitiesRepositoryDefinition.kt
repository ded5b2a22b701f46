package com.evrinex.data.di.module

import com.evrinex.core.community.repository.CommunitiesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.community.repository.CommunitiesRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Needs only EvrinexService, which is looked up each time this runs, so a missing definition
 * fails here.
 */
internal object CommunitiesRepositoryDefinition : Function2<Scope, a_2, CommunitiesRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): CommunitiesRepository =
        CommunitiesRepositoryImpl(scope.get<EvrinexService>())
}
