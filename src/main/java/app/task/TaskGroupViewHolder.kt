/*
 * Renders one collapsible group of tasks for a program inside a RecyclerView, with a header and a
 * nested list of the group's tasks. bind pushes the group through a fixed series of helpers:
 * spacing, expand state, texts, header visibility, cover image, nested list contents, then click
 * listeners. The nested adapter lives as long as the holder and gets new callbacks and a new list
 * on every bind. buildTaskList adds a leading placeholder when no task is active and a trailing
 * "show more" item after a full page of ten.
 */
package app.task

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TaskProgramAdapter
import app.binding.TaskGroupItemBinding
import app.listeners.DefaultItemTouchListener
import app.util.dpToPx
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.Task
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserTaskGrouped
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso

class TaskGroupViewHolder(
    itemView: View,
    private var styles: Map<String, String>
) : RecyclerView.ViewHolder(itemView) {

    private val binding: TaskGroupItemBinding = TaskGroupItemBinding.bind(itemView)

    /**
     * Built on first access, which happens in init, so it is created once per holder and keeps the
     * styles given to the constructor.
     */
    private val adapter: TaskProgramAdapter by lazy {
        TaskProgramAdapter(isForFeaturedTasksBlock = true, styles = styles)
    }

    init {
        binding.tasksRecyclerView.adapter = adapter
        binding.tasksRecyclerView.addOnItemTouchListener(object : DefaultItemTouchListener {
            // Stops a running fling as soon as the list is touched
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only a touch-down during a fling stops the scroll; returning false lets the
                // touch still reach the child rows.
                if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    rv.stopScroll()
                }
                return false
            }
        })
    }

    fun bind(
        userTaskGrouped: UserTaskGrouped,
        isGray: Boolean,
        onViewTaskHistoryClick: (TaskProgram) -> Unit,
        onExpandClick: () -> Unit,
        onProgramClick: (TaskProgram) -> Unit,
        onTaskClick: (UserTask, Int, programId: Int?) -> Unit,
    ) {
        // Every view property and listener is set again on each call, because a recycled holder
        // still carries the previous group's state.
        applyLayoutSpacing(isGray)
        updateExpandState(userTaskGrouped.isExpanded)
        bindTitleAndCounts(userTaskGrouped)
        updateArrowVisibility(userTaskGrouped)
        loadCoverImage(userTaskGrouped.taskProgram?.cover)
        bindTasks(
            userTaskGrouped = userTaskGrouped,
            onViewTaskHistoryClick = onViewTaskHistoryClick,
            onProgramClick = onProgramClick,
            onTaskClick = onTaskClick
        )
        bindClickListeners(userTaskGrouped, onExpandClick, onProgramClick)
    }

    private fun applyLayoutSpacing(isGray: Boolean) {
        // With isGray true the container has no top margin and the header is 56dp tall; otherwise
        // it gets a 16dp margin and a 74dp header.
        val topMargin = if (isGray) 0 else 16.dpToPx()
        val height = if (isGray) 56.dpToPx() else 74.dpToPx()

        (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, topMargin, 0, 0)
        }

        binding.headerContainer.layoutParams.height = height
    }

    private fun updateExpandState(isExpanded: Boolean) = with(binding) {
        tasksRecyclerView.isVisible = isExpanded
        arrowImage.setImageResource(
            if (isExpanded) R.drawable.arrow_line_down else R.drawable.arrow_line_up
        )
    }

    private fun bindTitleAndCounts(userTaskGrouped: UserTaskGrouped) = with(binding) {
        programTitle.text = userTaskGrouped.taskProgram?.title
        activeCount.setTranslatedText(R.string.label_count_active, userTaskGrouped.activeTasksCount ?: 0)
        completedCount.setTranslatedText(R.string.label_count_completed, userTaskGrouped.completedTasksCount ?: 0)
    }

    private fun updateArrowVisibility(userTaskGrouped: UserTaskGrouped) = with(binding) {
        // Featured blocks hide the arrow, the dot and the completed count, and they also lose the
        // header click in bindClickListeners.
        arrowContainer.isVisible = userTaskGrouped.isFeaturedTasksBlock.not()
        dotImage.isVisible = userTaskGrouped.isFeaturedTasksBlock.not()
        completedCount.isVisible = userTaskGrouped.isFeaturedTasksBlock.not()
    }

    private fun loadCoverImage(cover: String?) = with(binding) {
        // The Picasso fallback runs whenever this chain yields null, which includes a null or
        // blank cover.
        cover
            ?.takeIf(String::isNotBlank)
            ?.let {
                it.loadImage(
                    programImage,
                    programImage.layoutParams.width,
                    programImage.layoutParams.height
                )
            }
            ?: Picasso.get().load(R.drawable.featured_thumb).fit().centerCrop().into(programImage)
    }

    private fun bindTasks(
        userTaskGrouped: UserTaskGrouped,
        onViewTaskHistoryClick: (TaskProgram) -> Unit,
        onProgramClick: (TaskProgram) -> Unit,
        onTaskClick: (UserTask, Int, programId: Int?) -> Unit,
    ) = with(binding) {
        val taskList = buildTaskList(userTaskGrouped)

        adapter.apply {
            availableTasksCount = userTaskGrouped.tasksLeftCount ?: 0
            onViewMyProgress = onViewTaskHistoryClick
            onProgramClicked = onProgramClick
            // Wraps the caller's callback so that each task click also carries this group's
            // program id, or null.
            onTaskClicked = { userTask, position ->
                onTaskClick(userTask, position, userTaskGrouped.taskProgram?.id)
            }
            // The adapter receives a copy of each item rather than the objects held by the group.
            submitList(taskList.map { it.copy() })
        }
    }

    private fun bindClickListeners(
        grouped: UserTaskGrouped,
        onExpandClick: () -> Unit,
        onProgramClick: (TaskProgram) -> Unit,
    ) = with(binding) {
        arrowContainer.setOnClickListener { onExpandClick() }

        if (grouped.isFeaturedTasksBlock) {
            // The listener is cleared here because a recycled holder may still hold the one set
            // for a non-featured group.
            programInfoContainer.setOnClickListener(null)
        } else {
            programInfoContainer.setOnClickListener {
                grouped.taskProgram?.let { onProgramClick(it) }
            }
        }
    }

    /**
     * A null or empty list gives only the placeholder. For example, 10 completed tasks with
     * activeTasksCount 12 give 12 items: placeholder, the 10 tasks, then "show more".
     */
    private fun buildTaskList(userTaskGrouped: UserTaskGrouped): List<UserTask> =
        userTaskGrouped.combinedTaskList?.takeIf { it.isNotEmpty() }?.let { combinedTaskList ->
            val mutableList = arrayListOf<UserTask>()
            val statuses = listOf("in_progress", "available")

            // A placeholder item is shown first when none of the tasks is active
            val noAvailableTasks =
                combinedTaskList.any { it.status in statuses || it.userTaskItemType == "no_active_tasks_tag" }.not()
            if (noAvailableTasks) {
                mutableList.add(createEmptyTask(userTaskGrouped.taskProgram))
            }

            mutableList.addAll(combinedTaskList)

            // A full page with more active tasks left gets a "show more" item
            if (combinedTaskList.size == 10 &&
                ((userTaskGrouped.activeTasksCount ?: 0) > 10)) {
                mutableList.add(
                    UserTask(
                        userTaskItemType = "show_more_tasks_tag",
                        task = combinedTaskList.last().task
                    )
                )
            }
            mutableList
        } ?: listOf(createEmptyTask(userTaskGrouped.taskProgram))

    /**
     * The program is set on both the UserTask and its Task.
     */
    private fun createEmptyTask(
        taskProgram: TaskProgram?
    ) = UserTask(
        userTaskItemType = "no_active_tasks_tag",
        task = Task(
            program = taskProgram
        ),
        taskProgram = taskProgram
    )
}
