package com.evrinex.core.community.model

/**
 * A page of the community details screen. The kind of page is the subclass.
 */
sealed class CommunityTab {
    abstract val title: String?
    var communityId: Int = 0

    data class Tasks(override val title: String?) : CommunityTab()

    data class Widgets(override val title: String?) : CommunityTab()

    data class Leaderboards(override val title: String?) : CommunityTab()
}
