/*
 * A group a community belongs to; its title may be null.
 */
package com.evrinex.core.community.model

data class CommunityGroup(
    val id: Int,
    val title: String?,
)
