/*
 * Shows a user's grouped tasks and a featured-tasks strip in two RecyclerViews, both fed by a
 * TasksViewModel. onCreateView inflates the binding, sets up the headers, the hide-inactive toggle
 * and both adapters, shows shimmer placeholders, then subscribes to the view model, and onResume
 * triggers a fetch using the current hideInactive flag. Grouped-task and error emissions both hide
 * the shimmer and re-enable the toggle. Taps in the adapters open task details, history or program
 * screens. Task details is started for a result with request code 888, and an OK result is handed
 * back to the view model.
 */
package app.tags2

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GroupedTasksAdapter
import app.binding.LayoutPageTaskGroupedBinding
import app.community.featured.TasksViewModel
import app.listeners.DefaultItemTouchListener
import app.util.DrawableUtils
import app.util.ViewExtensions
import app.util.observe
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.program.view.ui.TaskProgramScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramsScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskGroupedFragment : BaseScreenFragment2(R.layout.layout_page_task_grouped) {

    companion object
    private lateinit var binding: LayoutPageTaskGroupedBinding
    /**
     * Held only in this fragment, passed to every fetchTasks call and read by updateCheckMark to
     * style the toggle.
     */
    private var hideInactive: Boolean = false

    private val lightColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.n50) }
    private val darkColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.n500) }
    /**
     * Uses the translated brand color when that key is present and otherwise the resource color; a
     * malformed translated value makes Color.parseColor throw instead of falling back.
     */
    private val brandColor: Int by lazy {
        translations["styles_color_brand_secondary_100"]?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val viewModel: TasksViewModel by viewModel()

    private val translations: Map<String, String> by lazy { baseActivity.appConfigStore.getTranslations(baseActivity.locale) }

    /**
     * The three positional callbacks are, in order, open history, open program details and open
     * task details; lazy so translations and context are read only on first use.
     */
    private val tasksAdapter by lazy {
        GroupedTasksAdapter(translations, { program: TaskProgram? ->
            openTaskHistory(program)
        }, {
            openProgramDetails(it)
        }, { task, position, programId ->
            openTaskDetails(task, position, programId)
        })
    }

    /**
     * Only the task-details callback is passed, by name, so featured items can open task details
     * and nothing else.
     */
    private val featuredAdapter by lazy {
        GroupedTasksAdapter(translations, communityDetailsClickListener = { task, position, programId ->
            openTaskDetails(task, position, programId)
        })
    }

    /**
     * Syncs check-mark visibility, label color and background fill with hideInactive; for example,
     * true gives a visible check mark, accent-colored label and brand fill. Callers ignore the
     * returned drawable.
     */
    private fun updateCheckMark(): GradientDrawable {
        binding.checkMark.isVisible = hideInactive
        binding.hideInactiveLabel.setTextColor(if (hideInactive) baseActivity.accentColor else darkColor)
        return DrawableUtils.applyFill(
            binding.hideInactiveLayout.background,
            if (hideInactive) brandColor else lightColor,
            0
        )
    }

    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutPageTaskGroupedBinding.inflate(inflater, container, false)
        setupViews()
    }

    private fun setupViews() {
        setupHideInactive()
        setupHeaders()
        setupRecyclers()
        showShimmer(true)
    }

    /**
     * The program id and the featured marker are added only when they apply; request code 888 must
     * match the check in onActivityResult.
     */
    private fun openTaskDetails(task: UserTask, position: Int, programId: Int?) {
        Intent(context, UserTaskDetailsScreen::class.java).apply {
            putExtra("user_task_extra", task.toLegacyModel())
            putExtra("selected_user_task_position_extra", position)
            putExtra("user_task_extra_id", task.id)
            programId?.let { putExtra("program_id_extra", it) }
            if (task.isFromFeaturedBlock) {
                putExtra("is_from_featured_block_extra", "is_from_featured_block_extra")
            }
            startActivityForResult(this, 888)
        }
    }

    /**
     * A null program starts history with no program filter extra; otherwise a one-element list
     * holding the program id is passed.
     */
    private fun openTaskHistory(program: TaskProgram?) {
        Intent(context, TaskHistoryScreen::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            program?.let {
                putIntegerArrayListExtra("selected_programs_hydra_ids", arrayListOf(program.id))
            }
            requireContext().startActivity(this)
        }
    }

    private fun openProgramDetails(program: TaskProgram) {
        Intent(context, TaskProgramScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The explicit cast selects the Parcelable overload of putExtra.
            putExtra("task_program_extra", program as android.os.Parcelable)
            requireContext().startActivity(this)
        }
    }

    private fun setupHeaders() {
        binding.apply {
            yourProgramsHeader.setTranslatedText(R.string.label_your_programs, -1)
            yourProgramsHeader.setTextColor(ContextCompat.getColor(baseActivity, R.color.n500))
            seeAllButton.setTranslatedText(R.string.button_see_all, -1)
            seeAllButton.setTextColor(baseActivity.accentColor)
            seeAllButton.setOnClickListener { startActivity(Intent(context, TaskProgramsScreen::class.java)) }
            noTasksTitle.setTranslatedText(R.string.msg_you_currently_dont_have_any_tasks_to_do, -1)
            noTasksSubtitle.setTranslatedText(R.string.msg_check_back_later_for_more_tasks_and_programs_to_complete, -1)
        }
    }

    private fun setupHideInactive() {
        binding.apply {
            hideInactiveLabel.setTranslatedText(R.string.label_hide_inactive_programs, -1)
            checkMark.colorFilter = ViewExtensions.createColorFilter(baseActivity.accentColor)
            // Shortens the disappearing animation to 150 ms so hiding the check mark feels
            // immediate.
            hideInactiveLayout.layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 150)
            updateCheckMark()
            hideInactiveLayout.setOnClickListener {
                // The toggle stays disabled until the next grouped-tasks or error emission
                // re-enables it, so repeated taps cannot start overlapping fetches.
                hideInactiveLayout.isEnabled = false
                // The flag is flipped before fetching so the request uses the new value, and the
                // toggle is restyled at once rather than after the response.
                hideInactive = !hideInactive
                viewModel.fetchTasks(hideInactive)
                updateCheckMark()
            }
        }
    }

    private fun setupRecyclers() {
        // One listener instance serves both lists; it keeps no state, so sharing it is fine.
        val touchListener = ScrollTouchListener()
        binding.apply {
            tasksList.adapter = tasksAdapter
            tasksList.addOnItemTouchListener(touchListener)
            featuredTasksRecycler.adapter = featuredAdapter
            featuredTasksRecycler.addOnItemTouchListener(touchListener)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    private fun observeViewModel() = viewModel.apply {
        observe(groupedTasks, viewLifecycleOwner) { tasks ->
            binding.apply { hideInactiveLayout.isEnabled = true }
            showShimmer(false)
            // Each item is copied before submission, and the adapter is asked to keep the current
            // scroll position across refreshes.
            tasksAdapter.submitItems(tasks.map { it.copy() }.toMutableList(), saveScrollPosition = true)
        }

        observe(featuredTasks, viewLifecycleOwner) { tasks ->
            binding.featuredTasksRecycler.isVisible = tasks.isNotEmpty()
            featuredAdapter.submitList(tasks.map { it.copy() })
        }

        observe(getErrorMessage(), viewLifecycleOwner) { error ->
            binding.apply { hideInactiveLayout.isEnabled = true }
            showShimmer(false)
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * With true, both shimmers show and animate, the arrow is hidden but keeps its space, and the
     * task and featured lists are hidden. With false, the shimmers stop and the task list shows,
     * but featured visibility is left to the featuredTasks observer.
     */
    private fun showShimmer(show: Boolean) {
        binding.apply {
            shimmerBackground.isVisible = show
            featuredShimmerBackground.isVisible = show
            featuredTasksShimmerHeader.arrowContainer.isInvisible = show
            tasksList.isVisible = !show

            if (show) {
                featuredTasksRecycler.isVisible = false
                shimmerBackground.startShimmer()
                featuredShimmerBackground.startShimmer()
            } else {
                shimmerBackground.stopShimmer()
                featuredShimmerBackground.stopShimmer()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the details screen goes to the view model; any other code or a
        // cancel is passed to super.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            viewModel.onIntentReceived(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before the observers are registered, because every observer
        // callback writes to it.
        initBinding(inflater, container)
        observeViewModel()
        viewModel.loadSelectedCommunity()
        // Turns off the host activity's refresh control while this screen is showing.
        baseActivity.refreshControl.isEnabled = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, including after returning from a details, history or program
        // screen, so edits made there appear.
        viewModel.fetchTasks(hideInactive)
    }

    // Stops a running fling as soon as the list is touched again.
    class ScrollTouchListener() : DefaultItemTouchListener {
        /**
         * Returns false so the touch still reaches the items; stopping only in
         * SCROLL_STATE_SETTLING means only an ongoing fling or smooth scroll is halted.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                rv.stopScroll()
            }
            return false
        }
    }
}
