/*
 * Assembles a FeedInteractors bundle of four feed interactors, each wrapping a FeedRepository
 * resolved from the Koin scope; the parameters go unused.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.FeedInteractors
import com.evrinex.core.feed.interactor.GetFeedFilterItems
import com.evrinex.core.feed.interactor.GetGeneralFeed
import com.evrinex.core.feed.interactor.GetOwnFeed
import com.evrinex.core.feed.interactor.GetUsersFeed
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedInteractorsDefinition : (Scope, ParametersHolder) -> FeedInteractors {
    /**
     * Resolves FeedRepository four times, once per interactor. Each call returns whatever instance
     * its registration yields, and any failed lookup throws, so no partial bundle is returned.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FeedInteractors = FeedInteractors(
        getFeedFilterItems = GetFeedFilterItems(scope.get<FeedRepository>()),
        getGeneralFeed = GetGeneralFeed(scope.get<FeedRepository>()),
        getOwnFeed = GetOwnFeed(scope.get<FeedRepository>()),
        getUsersFeed = GetUsersFeed(scope.get<FeedRepository>()),
    )
}
