package com.evrinex.data.di.module

import com.evrinex.core.feed.repository.FeedRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.feed.repository.FeedRepositoryImpl

import org.koin.core.scope.Scope

import sh.a_2

/**
 * Only EvrinexService is injected; parameters passed at resolution are ignored.
 */
internal object FeedRepositoryFactory : (Scope, a_2) -> FeedRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2): FeedRepository {
        return FeedRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
