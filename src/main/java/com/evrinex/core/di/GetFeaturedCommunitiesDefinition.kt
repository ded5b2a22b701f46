/*
 * Provides GetFeaturedCommunities to Koin, separate from the CommunityInteractors bundle, by
 * wrapping a CommunitiesRepository taken from the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.community.interactor.GetFeaturedCommunities
import com.evrinex.core.community.repository.CommunitiesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFeaturedCommunitiesDefinition : (Scope, ParametersHolder) -> GetFeaturedCommunities {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFeaturedCommunities {
        // The repository lookup happens on each invoke and throws when CommunitiesRepository is
        // unregistered.
        return GetFeaturedCommunities(scope.get<CommunitiesRepository>())
    }
}
