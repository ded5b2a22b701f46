package states

import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag

/**
 * The filters applied to the task history; statuses are the raw task statuses, e.g. "completed".
 */
sealed class FilterState {
    object FilterCleared : FilterState()
    data class ProgramFilterLoaded(val programs: List<TaskProgram>) : FilterState()
    data class TagFilterLoaded(val tags: List<Tag>) : FilterState()
    data class StatusFilterLoaded(val statuses: List<String>) : FilterState()
}
