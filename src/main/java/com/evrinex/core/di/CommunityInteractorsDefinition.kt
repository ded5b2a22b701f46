/*
 * Assembles a CommunityInteractors bundle for Koin in which each of its eight interactors is built
 * around a CommunitiesRepository taken from the calling scope. The parameters holder is never
 * read.
 */
package com.evrinex.core.di

import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.interactor.GetAvailableCommunities
import com.evrinex.core.community.interactor.GetCommunityById
import com.evrinex.core.community.interactor.GetCommunityParticipationStatus
import com.evrinex.core.community.interactor.GetCommunityTabs
import com.evrinex.core.community.interactor.GetMyCommunities
import com.evrinex.core.community.interactor.GetUsersCommunities
import com.evrinex.core.community.interactor.JoinCommunity
import com.evrinex.core.community.interactor.LeaveCommunity
import com.evrinex.core.community.repository.CommunitiesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless singleton whose invoke has the scope-and-parameters shape of a Koin definition lambda,
 * so it can stand where such a lambda is expected.
 */
internal object CommunityInteractorsDefinition : (Scope, ParametersHolder) -> CommunityInteractors {
    /**
     * Calls scope.get once per interactor. Whether all eight share one repository depends on how
     * CommunitiesRepository is registered, and a missing registration throws before the bundle
     * exists.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CommunityInteractors = CommunityInteractors(
        getCommunityById = GetCommunityById(scope.get<CommunitiesRepository>()),
        getAvailableCommunities = GetAvailableCommunities(scope.get<CommunitiesRepository>()),
        getCommunityParticipation = GetCommunityParticipationStatus(scope.get<CommunitiesRepository>()),
        getMyCommunities = GetMyCommunities(scope.get<CommunitiesRepository>()),
        getUsersCommunities = GetUsersCommunities(scope.get<CommunitiesRepository>()),
        joinCommunity = JoinCommunity(scope.get<CommunitiesRepository>()),
        leaveCommunity = LeaveCommunity(scope.get<CommunitiesRepository>()),
        getCommunityTabs = GetCommunityTabs(scope.get<CommunitiesRepository>()),
    )
}
