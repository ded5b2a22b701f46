/*
 * Provides a standalone GetFeedFilterItems around a scoped FeedRepository; the FeedInteractors
 * bundle also constructs this same interactor.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.GetFeedFilterItems
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFeedFilterItemsDefinition : (Scope, ParametersHolder) -> GetFeedFilterItems {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFeedFilterItems {
        // The lookup throws if FeedRepository is absent.
        return GetFeedFilterItems(scope.get<FeedRepository>())
    }
}
