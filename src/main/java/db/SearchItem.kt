/*
 * Models one row of the search results, with one subclass per result kind, each holding an
 * optional payload and an isLoading flag. A row with isLoading true is the placeholder shown while
 * the next page loads, and isRemovable reports the same flag so such rows can be filtered out.
 * copyItem lets callers duplicate a row without knowing its subclass.
 */
package db

import com.evrinex.core.community.model.Community
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.user.model.User

/**
 * A row of a search results list: a result, or the loader placeholder at the end of a page.
 */
sealed class SearchItem {
    /**
     * Each subclass defaults it to false, so a plain result row needs only its payload.
     */
    abstract val isLoading: Boolean

    /**
     * Placeholders are dropped before the next page is appended.
     */
    fun isRemovable() = isLoading

    /**
     * Each subclass returns copy() with no changes: a new instance of the same subclass with equal
     * field values, while the payload object itself is shared, not duplicated.
     */
    abstract fun copyItem(): SearchItem

    /**
     * Its payload type has the same simple name as this subclass, so the payload type is written
     * fully qualified.
     */
    data class BadgeItem(
        override val isLoading: Boolean = false,
        val badge: com.evrinex.core.badge.model.BadgeItem? = null
    ) : SearchItem() {
        override fun copyItem() = copy()
    }

    data class CommunityItem(
        override val isLoading: Boolean = false,
        val channel: Community? = null
    ) : SearchItem() {
        override fun copyItem() = copy()
    }

    data class UserItem(
        override val isLoading: Boolean = false,
        val user: User? = null
    ) : SearchItem() {
        override fun copyItem() = copy()
    }

    data class TaskItem(
        override val isLoading: Boolean = false,
        val task: SearchResultUserTask? = null
    ) : SearchItem() {
        override fun copyItem() = copy()
    }

    data class DocumentItem(
        override val isLoading: Boolean = false,
        val document: TorvoViaItem? = null
    ) : SearchItem() {
        override fun copyItem() = copy()
    }

    data class DiscussionItem(
        override val isLoading: Boolean = false,
        val discussion: Discussion? = null
    ) : SearchItem() {
        override fun copyItem() = copy()
    }

    data class FaqItem(
        override val isLoading: Boolean = false,
        val faq: FAQ? = null
    ) : SearchItem() {
        override fun copyItem() = copy()
    }
}
