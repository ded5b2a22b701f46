/*
 * Provides a standalone GetUsersFeed that wraps the scope's FeedRepository, matching the bundle
 * entry in FeedInteractors.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.GetUsersFeed
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUsersFeedDefinition : (Scope, ParametersHolder) -> GetUsersFeed {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUsersFeed {
        // Throws when FeedRepository is missing.
        return GetUsersFeed(scope.get<FeedRepository>())
    }
}
