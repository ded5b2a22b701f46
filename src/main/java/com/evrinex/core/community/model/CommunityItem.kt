package com.evrinex.core.community.model

/**
 * A row of a paged community list: a community, or the loader shown at the end while more pages
 * can be requested.
 */
data class CommunityItem(
    var community: Community? = null,
    val isLoader: Boolean = false,
)
