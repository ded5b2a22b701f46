/*
 * Carries a discussion's title, text and its communities as strings.
 */
package com.evrinex.data.discussions.entity

data class DiscussionBodyEntity(
    val communities: List<String>,
    val text: String,
    val title: String
)
