package discussions

import com.evrinex.core.discussions.model.Discussion

/**
 * A row of the discussions list: a discussion, or the loader placeholder at the end of a page.
 */
data class DiscussionItem(
    var discussion: Discussion? = null,
    val isLoading: Boolean = false
) {
    fun updateDiscussion(discussion: Discussion) {
        this.discussion = discussion
    }

    fun isPlaceholder() = isLoading
}
