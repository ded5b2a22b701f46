package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.task.ProgramSeeAllViewHolder
import app.task.TaskCardViewHolder
import app.task.TaskViewHolder
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.UserTask
import com.facebook.shimmer.ShimmerFrameLayout
import com.senegence.android.senedots.R

/**
 * The task cards of a program, of the task history or of a group on the home page. Besides real
 * tasks the list may hold marker items, told apart by userTaskItemType: "loader_tasks_tag" (a
 * loading row that asks for the next page when shown), "no_active_tasks_tag" (the empty state,
 * which offers the program's history) and "show_more_tasks_tag" (a "see all" row that opens the
 * program). In the featured block the cards are laid out as a carousel.
 */
class TaskProgramAdapter(
    private val styles: Map<String, String> = emptyMap(),
    private val isForFeaturedTasksBlock: Boolean = false,
    var onViewMyProgress: ((TaskProgram) -> Unit)? = null,
    var onTaskClicked: ((UserTask, Int) -> Unit)? = null,
    private val onLoadMore: (() -> Unit)? = null,
) : ListAdapter<UserTask, RecyclerView.ViewHolder>(DIFF) {

    var availableTasksCount: Int = 0
    var onProgramClicked: ((TaskProgram) -> Unit)? = null

    override fun getItemViewType(position: Int): Int = when (getItem(position).userTaskItemType) {
        "loader_tasks_tag" -> TYPE_LOADER
        "no_active_tasks_tag" -> TYPE_EMPTY
        "show_more_tasks_tag" -> TYPE_SEE_ALL
        else -> TYPE_TASK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LOADER -> LoaderViewHolder(inflater.inflate(R.layout.loader, parent, false))
            TYPE_EMPTY -> TaskViewHolder(styles, availableTasksCount, inflater.inflate(R.layout.empty_task, parent, false))
            TYPE_SEE_ALL -> ProgramSeeAllViewHolder(inflater.inflate(R.layout.program_see_all, parent, false), styles)
            else -> TaskCardViewHolder(inflater.inflate(R.layout.task_card, parent, false), styles, isForFeaturedTasksBlock)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val program = item.taskProgram ?: item.task?.program
        when (holder) {
            is LoaderViewHolder -> onLoadMore?.invoke()
            is TaskViewHolder -> holder.bind(item) { program?.let { onViewMyProgress?.invoke(it) } }
            is ProgramSeeAllViewHolder -> holder.bind { program?.let { onProgramClicked?.invoke(it) } }
            is TaskCardViewHolder -> holder.bind(item) {
                onTaskClicked?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }

    private class LoaderViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        init {
            (view as? ShimmerFrameLayout)?.startShimmer()
        }
    }

    private companion object {
        const val TYPE_TASK = 0
        const val TYPE_LOADER = 1
        const val TYPE_EMPTY = 2
        const val TYPE_SEE_ALL = 3

        val DIFF = object : DiffUtil.ItemCallback<UserTask>() {
            override fun areItemsTheSame(oldItem: UserTask, newItem: UserTask): Boolean =
                oldItem.id == newItem.id && oldItem.userTaskItemType == newItem.userTaskItemType

            // A loader that a new list keeps is bound again, so that, still in sight once a page
            // comes in above it, it asks for the page after.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: UserTask, newItem: UserTask): Boolean =
                oldItem == newItem && newItem.userTaskItemType != "loader_tasks_tag"
        }
    }
}
