/*
 * Provides a standalone GetGeneralFeed that wraps the scope's FeedRepository; the parameters
 * holder is not consulted.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.GetGeneralFeed
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetGeneralFeedDefinition : (Scope, ParametersHolder) -> GetGeneralFeed {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetGeneralFeed {
        // Each invoke builds a new interactor.
        return GetGeneralFeed(scope.get<FeedRepository>())
    }
}
