/*
 * Binds one task search result: program name, title, summary, cover image and status. The status
 * icon, its container and the transition button are delegated to the injected TaskStatusBinder,
 * which receives the full search result. A tap reports the task id only when the result has a user
 * task with an id.
 */
package bb

import android.view.View
import app.binding.SearchTaskBinding
import app.navigation.TaskStatusBinder
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.evrinex.core.common.utils.loadImage
import org.koin.core.component.inject

class TaskViewHolder(
    itemView: View,
    private val onTaskItemClick: (taskId: Int) -> Unit
) : BaseViewHolder(itemView) {

    private val taskStatusHelper by inject<TaskStatusBinder>()

    private val binding = SearchTaskBinding.bind(itemView)

    fun bindTask(searchResultUserTask: SearchResultUserTask) = with(binding) {
        // The listener is registered before any fields are read, so it is attached even when
        // userTask is null.
        taskRoot.setOnClickListener {
            dispatchTaskClick(searchResultUserTask)
        }
        val userTask = searchResultUserTask.userTask

        val programName = userTask?.taskProgram?.title
        // The program name view is shown only for a non-blank title. For a null or blank one it is
        // hidden, though its text is still set below.
        programName.takeIf { it.isNullOrBlank().not() }?.let {
            binding.programName.visibility = View.VISIBLE
        } ?: run {
            binding.programName.visibility = View.GONE
        }
        binding.programName.text = programName
        // With no user task, the title and summary are set to null.
        taskTitle.text = userTask?.title
        taskSummary.text = userTask?.summary
        searchResultUserTask.resultModel?.imageUrl.loadImage(
            binding.taskCover,
            binding.taskCover.layoutParams.width,
            binding.taskCover.layoutParams.height
        )

        taskStatusHelper.bind(
            searchResultUserTask = searchResultUserTask,
            taskStatusImageView = binding.taskStatusIcon,
            taskStatusIconContainer = binding.taskStatusIconContainer,
            transitionButton = binding.taskTransitionButton
        )
    }

    private fun dispatchTaskClick(searchResultUserTask: SearchResultUserTask) {
        // A tap does nothing if there is no user task or its id is null.
        val id = searchResultUserTask.userTask?.id ?: return
        onTaskItemClick(id)
    }
}
