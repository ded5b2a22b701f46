/*
 * Shows task groups as expandable rows through a diffing ListAdapter and keeps a reference to the
 * RecyclerView it is attached to. That reference is set on attach and cleared on detach. It lets
 * submitItems save the layout manager's scroll state before a new list is diffed and restore it
 * once the update is applied. Expansion is a flag on each group item: setItems can preset it on
 * the first group, and the expand callback flips it and redraws that row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.task.TaskGroupViewHolder
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserTaskGrouped
import com.senegence.android.senedots.R

/**
 * Lists task groups, one program (or the featured block) per row, each expandable to its tasks.
 * The featured block is drawn gray. Callbacks not given do nothing.
 */
class GroupedTasksAdapter(
    private val styles: Map<String, String>,
    private val onViewTaskHistoryClick: (TaskProgram?) -> Unit = {},
    private val onProgramClick: (TaskProgram) -> Unit = {},
    private val communityDetailsClickListener: (UserTask, Int, Int?) -> Unit = { _, _, _ -> },
) : ListAdapter<UserTaskGrouped, TaskGroupViewHolder>(GroupDiffCallback) {

    // This is non-null only while the adapter is attached; when it is null, submitItems cannot
    // save the scroll state and only submits.
    private var recyclerView: RecyclerView? = null

    /**
     * Shows the groups; with selectFirstItem the first group is shown expanded.
     */
    fun setItems(items: MutableList<UserTaskGrouped>, selectFirstItem: Boolean = false) {
        if (selectFirstItem) {
            // This sets the flag on the caller's own group object before submitting. An empty list
            // changes nothing.
            items.firstOrNull()?.isExpanded = true
        }
        submitList(items)
    }

    /**
     * Shows the groups; with saveScrollPosition the list keeps its scroll position across the
     * update.
     */
    fun submitItems(items: MutableList<UserTaskGrouped>, saveScrollPosition: Boolean = false) {
        val layoutManager = recyclerView?.layoutManager
        // The state is read before submitList, while the old rows are still laid out. When
        // saveScrollPosition is false or the adapter is detached, state is null and nothing is
        // restored.
        val state = if (saveScrollPosition) layoutManager?.onSaveInstanceState() else null
        // This callback runs after the new list is committed, so the saved position is applied to
        // the updated rows.
        submitList(items) {
            state?.let { layoutManager?.onRestoreInstanceState(it) }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared so the adapter no longer reaches a view it does not draw into.
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskGroupViewHolder =
        TaskGroupViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.task_group_item, parent, false),
            styles
        )

    override fun onBindViewHolder(holder: TaskGroupViewHolder, position: Int) {
        val item = getItem(position)
        // The expand handler reads bindingAdapterPosition when the tap happens, not at bind time,
        // so the row redrawn is the one where the group is now.
        holder.bind(
            userTaskGrouped = item,
            isGray = item.isFeaturedTasksBlock,
            onViewTaskHistoryClick = onViewTaskHistoryClick,
            onExpandClick = {
                // Expanding or collapsing redraws only this group.
                item.isExpanded = !item.isExpanded
                notifyItemChanged(holder.bindingAdapterPosition)
            },
            onProgramClick = onProgramClick,
            onTaskClick = communityDetailsClickListener,
        )
    }

    private object GroupDiffCallback : DiffUtil.ItemCallback<UserTaskGrouped>() {
        /**
         * Groups match by program id only, so two groups with no program both have a null id and
         * count as the same item.
         */
        override fun areItemsTheSame(oldItem: UserTaskGrouped, newItem: UserTaskGrouped): Boolean =
            oldItem.taskProgram?.id == newItem.taskProgram?.id

        /**
         * This decides whether a matched row is rebound, and it relies on UserTaskGrouped's own
         * equals.
         */
        override fun areContentsTheSame(oldItem: UserTaskGrouped, newItem: UserTaskGrouped): Boolean =
            oldItem == newItem
    }
}
