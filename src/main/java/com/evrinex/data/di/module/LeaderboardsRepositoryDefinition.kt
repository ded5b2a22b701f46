package com.evrinex.data.di.module

import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.leaderboards.repository.LeaderboardsRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Resolves EvrinexService from the scope passed in; Koin throws here if it is not defined.
 */
internal object LeaderboardsRepositoryDefinition : Function2<Scope, a_2, LeaderboardsRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): LeaderboardsRepository =
        LeaderboardsRepositoryImpl(scope.get<EvrinexService>())
}
