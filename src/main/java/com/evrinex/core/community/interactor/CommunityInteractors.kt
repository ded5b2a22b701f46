package com.evrinex.core.community.interactor

/**
 * The community use cases the community screens share, injected as one dependency.
 */
class CommunityInteractors(
    val getCommunityById: GetCommunityById,
    val getAvailableCommunities: GetAvailableCommunities,
    val getCommunityParticipation: GetCommunityParticipationStatus,
    val getMyCommunities: GetMyCommunities,
    val getUsersCommunities: GetUsersCommunities,
    val joinCommunity: JoinCommunity,
    val leaveCommunity: LeaveCommunity,
    val getCommunityTabs: GetCommunityTabs,
)
