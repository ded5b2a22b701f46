/*
 * Loading, ready and error states of a user task list, with the error as text.
 */
package state

import com.evrinex.core.task.refactor.model.UserTask

sealed class TaskState {
    object TaskLoading : TaskState()
    data class TaskListReady(val tasks: List<UserTask>) : TaskState()
    data class TaskError(val error: String) : TaskState()
}
