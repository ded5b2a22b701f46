/*
 * Shows a community's task programs as a grouped list and a row of featured tasks, both fed by
 * TasksViewModel through LiveData observers. onCreateView inflates the binding, wires the views,
 * starts observing and loads the selected community from the arguments, and onResume then fetches
 * tasks using the current hide-inactive flag. Shimmer placeholders stay up until the first grouped
 * result or an error arrives. Tapping a task opens the details, history or program screen. A
 * details result with RESULT_OK is passed back to the view model.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityTasksBinding
import app.community.featured.TasksViewModel
import app.adapters.GroupedTasksAdapter as TasksAdapter
import app.listeners.DefaultItemTouchListener as SimpleItemTouchListener
import app.util.observeNonNull
import app.util.tintedCompat
import app.util.toColorFilter
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.feed.presentation.setLocalizedText
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.program.view.ui.TaskProgramScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityTasksFragment : BaseScreenFragment2(R.layout.layout_community_tasks) {

    private lateinit var binding: CommunityTasksBinding

    /**
     * Both lazy colors call requireContext, so they may only be read once the fragment is
     * attached; n50 is the toggle's background tint when the toggle is off.
     */
    private val neutralLightColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.n50)
    }

    private val neutralColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.n500)
    }

    /**
     * Derives the toggle's check mark, title color and background tint from hideInactive, so it
     * has to run after each flip of that flag; for example, true shows the check mark, an accent
     * title and a brandSecondaryColor tint.
     */
    private fun updateHideToggle(): GradientDrawable {
        binding.checkMark.isVisible = hideInactive
        binding.programsFilterTitle.setTextColor(if (hideInactive) baseActivity.accentColor else neutralColor)
        return binding.programsFilterRoot.background.tintedCompat(
            if (hideInactive) brandSecondaryColor else neutralLightColor, 0
        )
    }

    /**
     * Starts as false, so the first fetch in onResume includes inactive programs.
     */
    private var hideInactive = false

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Must be assigned before initViews, because every setup step reads the lateinit binding.
        binding = CommunityTasksBinding.inflate(inflater, container, false)

        initViews()
    }

    private fun initViews() {
        setupHideToggle()
        setEmptyMessages()
        setupLists()
        // The placeholders stay until an observer in observeViewModel turns them off.
        setShimmerVisible(true)
    }

    private fun startTaskDetails(task: UserTask, position: Int, programId: Int?) {
        val intent = Intent(context, UserTaskDetailsScreen::class.java)
        intent.putExtra("user_task_extra", task.toLegacyModel())
        intent.putExtra("selected_user_task_position_extra", position)
        intent.putExtra("user_task_extra_id", task.id)
        programId?.let {
            intent.putExtra("program_id_extra", it)
        }
        if (task.isFromFeaturedBlock) {
            intent.putExtra("is_from_featured_block_extra", "is_from_featured_block_extra")
        }
        // The same request code is matched in onActivityResult.
        startActivityForResult(intent, 888)
    }

    /**
     * A null program opens history unfiltered; otherwise the program's id is passed as a
     * one-element list.
     */
    private fun startTaskHistory(program: TaskProgram?) {
        val intentHistory = Intent(context, TaskHistoryScreen::class.java)
        intentHistory.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        program?.let {
            intentHistory.putIntegerArrayListExtra(
                "selected_programs_hydra_ids", arrayListOf(program.id)
            )
        }

        requireContext().startActivity(intentHistory)
    }

    private fun startProgramScreen(program: TaskProgram) {
        val intent = Intent(context, TaskProgramScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("task_program_extra", program as android.os.Parcelable)

        requireContext().startActivity(intent)
    }

    /**
     * Read once per fragment instance for the activity's locale and shared by both adapters and
     * brandSecondaryColor.
     */
    private val stylesMap by lazy {
        baseActivity.appConfigStore.getStyles(baseActivity.locale)
    }

    private fun setEmptyMessages() {
        binding.emptyListTitle.setLocalizedText(R.string.msg_you_currently_dont_have_any_tasks_to_do, -1)
        binding.emptyListSubtitle.setLocalizedText(R.string.msg_check_back_later_for_more_tasks_and_programs_to_complete, -1)
    }

    private fun setupHideToggle() {
        binding.programsFilterTitle.setLocalizedText(R.string.label_hide_inactive_programs, -1)
        binding.checkMark.setColorFilter(baseActivity.accentColor.toColorFilter())

        binding.programsFilterRoot.layoutTransition.setDuration(
            LayoutTransition.DISAPPEARING, 150
        )

        updateHideToggle()

        binding.programsFilterRoot.setOnClickListener {
            // The toggle is disabled so repeated taps cannot stack fetches; only the grouped-tasks
            // observer turns it back on.
            binding.programsFilterRoot.isEnabled = false

            hideInactive = !hideInactive

            viewModel.fetchTasks(hideInactive)
            updateHideToggle()
        }
    }

    private val viewModel: TasksViewModel by viewModel()

    /**
     * The main adapter receives the history, program and details callbacks, while the featured
     * adapter receives only the details callback, passed by name.
     */
    private val tasksAdapter by lazy {
        TasksAdapter(
            stylesMap,
            ::startTaskHistory,
            ::startProgramScreen,
            ::startTaskDetails
        )
    }

    private val featuredTasksAdapter by lazy {
        TasksAdapter(
            stylesMap,
            communityDetailsClickListener = ::startTaskDetails,
        )
    }

    // Stops a settling fling as soon as the list is touched
    class ScrollStopTouchListener : SimpleItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Only an ACTION_DOWN during a settling fling stops the scroll; returning false lets
            // the touch carry on to the items and the list.
            if (e.action == MotionEvent.ACTION_DOWN) {
                if (rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    rv.stopScroll()
                }
            }
            return false
        }
    }

    private fun setupLists() {
        // The listener keeps no state, so one instance serves both lists.
        val dummyScreenAnimations = ScrollStopTouchListener()

        with(binding.tasksList) {
            adapter = tasksAdapter
            addOnItemTouchListener(dummyScreenAnimations)
        }

        with(binding.featuredTasksRecycler) {
            adapter = featuredTasksAdapter
            addOnItemTouchListener(dummyScreenAnimations)
        }
    }

    private val brandSecondaryColor by lazy {
        // Falls back to the resource color when the style key is absent; Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        stylesMap["styles_color_brand_secondary_100"]?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(
                requireContext(), R.color.brand_secondary
            )
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed.
        viewModel.groupedTasks.observeNonNull(viewLifecycleOwner) { items ->
            binding.programsFilterRoot.isEnabled = true
            setShimmerVisible(false)

            // The adapter receives copy() results rather than the emitted objects, and
            // selectFirstItem marks the first group as selected.
            val deepCopyItems = items.map { it.copy() }.toMutableList()
            tasksAdapter.setItems(
                items = deepCopyItems,
                selectFirstItem = true
            )
        }

        viewModel.featuredTasks.observeNonNull(viewLifecycleOwner) { items ->
            binding.featuredTasksRecycler.isVisible = items.isNotEmpty()

            val deepCopyItems = items.map { it.copy() }
            featuredTasksAdapter.submitList(deepCopyItems)
        }

        viewModel.getErrorMessage().observeNonNull(viewLifecycleOwner) {
            // An error ends the loading state and shows the message as a long toast.
            setShimmerVisible(false)
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
    }

    private fun setShimmerVisible(visible: Boolean) {
        binding.shimmerBackground.isVisible = visible
        binding.featuredShimmerBackground.isVisible = visible
        // INVISIBLE rather than GONE keeps the arrow's space in the header while loading.
        binding.featuredTasksShimmerHeader.arrowContainer.visibility =
            if (visible) View.INVISIBLE else View.VISIBLE
        binding.tasksList.isVisible = !visible

        if (visible) {
            // When the shimmer is hidden, this method leaves the featured row alone, so its
            // visibility is set only by the featured observer.
            binding.featuredTasksRecycler.isVisible = false

            with(binding.shimmerBackground) {
                startShimmer()
            }

            with(binding.featuredShimmerBackground) {
                startShimmer()
            }
        } else {
            binding.shimmerBackground.stopShimmer()
            binding.featuredShimmerBackground.stopShimmer()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) = when {
        // Only request 888 with RESULT_OK reaches the view model; any other result goes to the
        // superclass.
        requestCode == 888 && resultCode == Activity.RESULT_OK -> {
            viewModel.onIntentReceived(intent)
        }

        else -> super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        inflateBinding(inflater, container)
        observeViewModel()
        // The arguments may be null here and are passed as they are.
        viewModel.loadSelectedCommunity(arguments)
        // Pull-to-refresh on the host activity is turned off while this screen is shown.
        baseActivity.refreshControl
            .setEnabled(false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Fetches on every resume, so returning from any launched screen reloads the tasks with
        // the current filter.
        viewModel.fetchTasks(hideInactive)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
