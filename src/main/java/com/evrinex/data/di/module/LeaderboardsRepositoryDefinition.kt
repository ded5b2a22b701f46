package com.evrinex.data.di.module

import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.leaderboards.repository.LeaderboardsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves EvrinexService from the scope passed in; Koin throws here if it is not defined.
 */
internal object LeaderboardsRepositoryDefinition : Function2<Scope, ParametersHolder, LeaderboardsRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LeaderboardsRepository =
        LeaderboardsRepositoryImpl(scope.get<EvrinexService>())
}
