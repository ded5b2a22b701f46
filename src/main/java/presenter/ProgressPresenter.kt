package presenter

import taskview.TaskProgressView

/**
 * Loads the user tasks created from one task.
 */
class ProgressPresenter(private val api: TaskDetailsApi) : LegacyPresenter<TaskProgressView>() {

    fun loadUserTasks(taskId: Int) {
        request({ api.getUserTasksOfTask(taskId) }) { view?.onTaskListLoaded(it?.hydraCollection) }
    }
}
