/*
 * Maps a feed type to a filter item, using the type as the title when the title is missing.
 */
package com.evrinex.data.feed.entity

import com.evrinex.core.feed.refactor.model.FeedFilterItem

data class FeedTypeEntity(
    val id: Int?,
    val type: String,
    val title: String?,
) {
    fun toModel() = FeedFilterItem(id = id, type = type, title = title ?: type)
}
