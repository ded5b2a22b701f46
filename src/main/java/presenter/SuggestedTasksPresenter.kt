package presenter

import taskview.SuggestedTasksView

/**
 * Loads the tasks suggested after a user task.
 */
class SuggestedTasksPresenter(private val api: TaskDetailsApi) : LegacyPresenter<SuggestedTasksView>() {

    fun loadSuggestedTasks(userTaskId: Int) {
        request({ api.getSuggestedTasks(userTaskId) }) { view?.onSuggestedTasksReceived(it?.hydraCollection) }
    }
}
