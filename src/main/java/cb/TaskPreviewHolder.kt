/*
 * Renders the tasks section of a search preview: bind fills the shared header from a
 * SearchResultUserTaskPreview, then bindTasks inflates one TaskItemBinding row per search result.
 * Each row shows the wrapped user task's program, title, summary and cover image, and hands the
 * status icon and transition button to the injected TaskStatusBinder. Row taps report the task id
 * through onTaskItemClick.
 */
package cb

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import app.navigation.TaskStatusBinder
import app.binding.SearchPreviewBinding
import app.binding.TaskItemBinding
import org.koin.core.component.inject

class TaskPreviewHolder(
    itemView: View,
    private val onTaskItemClick: (Int) -> Unit,
    private val onSeeAllClicked: (Class<*>) -> Unit
) : PreviewViewHolder(itemView) {

    /**
     * Resolved from Koin on first use and shared by every row this holder binds.
     */
    private val taskStatusHelper: TaskStatusBinder by inject()

    private val binding = SearchPreviewBinding.bind(itemView)

    private fun bindTasks(preview: SearchResultPreview.SearchResultUserTaskPreview) {
        binding.apply {
            list.removeAllViews()
            // Unlike the other sections, tasks are read from preview.items rather than
            // preview.result.items.
            preview.items.forEach { task ->
                val itemBinding = TaskItemBinding.inflate(LayoutInflater.from(itemView.context), list, false)
                itemBinding.apply {
                    // Results without a userTask are still shown, but tapping them does nothing
                    // because there is no id to report.
                    root.setOnClickListener { task.userTask?.let { onTaskItemClick(it.id) } }
                    // The program line is hidden when the title is null or blank; its text is
                    // still assigned below, but a blank title stays out of view.
                    programName.isVisible = task.userTask?.taskProgram?.title?.isNotBlank() == true
                    programName.text = task.userTask?.taskProgram?.title

                    title.text = task.userTask?.title

                    summary.text = task.userTask?.summary

                    // The cover's declared layout width and height are passed as the target size
                    // for the image load.
                    loadImage(
                        task.resultModel?.imageUrl,
                        taskCover,
                        taskCover.layoutParams.width,
                        taskCover.layoutParams.height
                    )

                    taskStatusHelper.bind(
                        searchResultUserTask = task,
                        taskStatusImageView = taskStatusIcon,
                        taskStatusIconContainer = taskStatusIconContainer,
                        transitionButton = taskTransitionButton
                    )
                }
                list.addView(itemBinding.root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        val preview = result as SearchResultPreview.SearchResultUserTaskPreview
        val formattedTotal = pointSeparator + preview.totalItems
        binding.apply {
            title.setTranslatedText(R.string.title_navigation_tasks, -1)
            count.text = formattedTotal
            seeAll.setTranslatedText(R.string.button_see_all, -1)
            seeAll.setTextColor(secondaryColor)
            seeAll.setOnClickListener { onSeeAllClicked(this@TaskPreviewHolder::class.java) }
        }
        bindTasks(preview)
    }
}
