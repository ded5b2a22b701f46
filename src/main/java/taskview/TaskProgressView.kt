package taskview

import com.evrinex.core.task.model.UserTask
import contract.ViewContract

/**
 * View of ProgressPresenter: the user tasks of one task.
 */
interface TaskProgressView : ViewContract {
    fun onTaskListLoaded(userTasks: List<UserTask>?)
}
