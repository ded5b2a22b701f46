package state

import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem

/**
 * The filters applied to a program's task list.
 */
sealed class FilterState {
    object FilterCleared : FilterState()
    data class StatusFilterLoaded(val statuses: List<StatusItem>) : FilterState()
    data class TagFilterLoaded(val tags: List<Tag>) : FilterState()
}
