/*
 * Load states of user tasks, where a successful load carries tags rather than tasks.
 */
package state

import com.evrinex.core.tag.model.Tag

sealed class TagsState {
    object UserTasksLoading : TagsState()
    data class UserTasksLoadedWithTags(val tags: List<Tag>) : TagsState()
    data class UserTasksError(val error: String) : TagsState()
}
