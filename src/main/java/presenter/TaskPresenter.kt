package presenter

import com.evrinex.core.task.model.UserTask
import taskview.TaskSaveView
import taskview.UserTaskView

/**
 * Loads one user task and moves it through its workflow (start, complete), and saves the results
 * of its units.
 */
class TaskPresenter(private val api: TaskDetailsApi) : LegacyPresenter<UserTaskView>() {

    fun loadUserTask(userTaskId: Int) {
        request({ api.getUserTask(userTaskId) }) { view?.onTaskReceived(it) }
    }

    fun startTask(userTaskId: Int) {
        request({ api.applyTransition(userTaskId, "start") }) { view?.onTaskStarted(it) }
    }

    fun completeTask(userTaskId: Int) {
        request({ api.applyTransition(userTaskId, "complete") }) { view?.onTaskUpdated(it) }
    }

    /**
     * Saves (transition "save") or submits (transition "submit") the values of one unit. saveView
     * is told when saving starts and ends; isText marks a text-only save that keeps the views.
     */
    fun saveUnitResult(
        userTaskHydraId: String,
        unitId: Int,
        transition: String,
        data: Map<String, Any?>,
        isText: Boolean,
        saveView: TaskSaveView?
    ) {
        if (transition == "submit") saveView?.onLoadingStarted() else saveView?.onSavingStarted()
        request({ api.saveUnitResult(userTaskHydraId.substringAfterLast('/'), unitId, transition, data) }) { _: UserTask? ->
            saveView?.onSaveFinished(isText)
            if (transition == "save") saveView?.onSaveSuccess()
        }
    }
}
