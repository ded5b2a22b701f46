/*
 * Input for a new discussion, posted to the communities listed by string id.
 */
package com.evrinex.core.discussions.model

data class DiscussionBody(
    val communityIds: List<String>,
    val content: String,
    val title: String
)
