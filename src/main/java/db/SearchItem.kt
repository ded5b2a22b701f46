package db

import com.evrinex.core.community.model.Community

/**
 * A row of a search results list: a result, or the loader placeholder at the end of a page.
 */
sealed class SearchItem {
    abstract val isLoading: Boolean

    /**
     * Placeholders are dropped before the next page is appended.
     */
    fun isRemovable() = isLoading

    abstract fun copyItem(): SearchItem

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
}
