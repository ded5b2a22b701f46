package taskview

import com.evrinex.core.task.model.UserTask
import contract.ViewContract

/**
 * View of TaskPresenter: the loaded, started and updated (completed or saved) user task.
 */
interface UserTaskView : ViewContract {
    fun onTaskReceived(userTask: UserTask?)
    fun onTaskStarted(userTask: UserTask?)
    fun onTaskUpdated(userTask: UserTask?)
}
