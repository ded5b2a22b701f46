/*
 * Supplies Koin with a FeedRepository backed by FeedRepositoryImpl, so code that asks for the
 * interface type receives that implementation.
 */
package com.evrinex.data.di.module

import com.evrinex.core.feed.repository.FeedRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.feed.repository.FeedRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only EvrinexService is injected; parameters passed at resolution are ignored.
 */
internal object FeedRepositoryFactory : (Scope, ParametersHolder) -> FeedRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeedRepository {
        // Fails with a Koin exception if no EvrinexService is registered.
        return FeedRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
