package com.evrinex.data.community.entity

import com.evrinex.core.community.model.CommunityTab

/**
 * The subclass is chosen from the "type" field by the adapter of createCommunityTabTypeAdapter.
 */
sealed class CommunityTabEntity {
    val title: String? = null
    val type: String? = null

    class TasksTabEntity : CommunityTabEntity()

    class WidgetsTabEntity : CommunityTabEntity()

    class LeaderboardsTabEntity : CommunityTabEntity()

    fun toModel(): CommunityTab = when (this) {
        is TasksTabEntity -> CommunityTab.Tasks(title)
        is WidgetsTabEntity -> CommunityTab.Widgets(title)
        is LeaderboardsTabEntity -> CommunityTab.Leaderboards(title)
    }
}
