/*
 * Maps DiscussionBody to DiscussionBodyEntity by position, so communityIds, content and title fill
 * communities, text and title.
 */
@file:JvmName("DiscussionBodyEntityKt")

package com.evrinex.data.discussions.entity

import com.evrinex.core.discussions.model.DiscussionBody

fun DiscussionBody.toEntity() = DiscussionBodyEntity(
    communityIds, content, title
)
