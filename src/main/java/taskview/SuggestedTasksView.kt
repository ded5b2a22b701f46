/*
 * Receives the presenter's suggested tasks; the list may arrive as null.
 */
package taskview

import com.evrinex.core.task.model.UserTask
import contract.ViewContract

/**
 * View of SuggestedTasksPresenter.
 */
interface SuggestedTasksView : ViewContract {
    fun onSuggestedTasksReceived(list: List<UserTask>?)
}
