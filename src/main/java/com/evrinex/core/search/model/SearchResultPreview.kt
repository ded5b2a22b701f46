/*
 * Wraps one typed page of search results in a sealed case per result type, so a single list can
 * mix the seven kinds and each reports its total count the same way.
 */
package com.evrinex.core.search.model

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.community.model.Community
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.user.model.User

/**
 * The first results of one type for the global search, with the total count of that type.
 */
sealed class SearchResultPreview {
    /**
     * The count over all pages of that type, not the number of items held: a page of 3 hits out of
     * 40 reports 40.
     */
    abstract val totalItems: Int

    /**
     * Each case is a data class over its page, so its equality follows the wrapped SearchResults.
     */
    data class SearchResultUserPreview(val result: SearchResults<User>) : SearchResultPreview() {
        override val totalItems: Int get() = result.totalItems
    }

    data class SearchResultDiscussionPreview(val result: SearchResults<Discussion>) : SearchResultPreview() {
        override val totalItems: Int get() = result.totalItems
    }

    data class SearchResultCommunityPreview(val result: SearchResults<Community>) : SearchResultPreview() {
        override val totalItems: Int get() = result.totalItems
    }

    data class SearchResultBadgePreview(val result: SearchResults<BadgeItem>) : SearchResultPreview() {
        override val totalItems: Int get() = result.totalItems
    }

    /**
     * Only this case exposes its items directly; the other cases are read through result.
     */
    data class SearchResultUserTaskPreview(val result: SearchResults<SearchResultUserTask>) : SearchResultPreview() {
        override val totalItems: Int get() = result.totalItems
        val items: List<SearchResultUserTask> get() = result.items
    }

    data class SearchResultDocumentsPreview(val result: SearchResults<TorvoViaItem>) : SearchResultPreview() {
        override val totalItems: Int get() = result.totalItems
    }

    data class SearchResultFAQPreview(val result: SearchResults<FAQ>) : SearchResultPreview() {
        override val totalItems: Int get() = result.totalItems
    }
}
