/*
 * Provides a standalone GetOwnFeed around the scope's FeedRepository, mirroring the entry in the
 * FeedInteractors bundle.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.GetOwnFeed
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOwnFeedDefinition : (Scope, ParametersHolder) -> GetOwnFeed {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOwnFeed {
        // Fails with an exception if FeedRepository is unregistered.
        return GetOwnFeed(scope.get<FeedRepository>())
    }
}
