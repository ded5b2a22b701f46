/*
 * Shows the user's task history as a list that can be narrowed by program, tag and status.
 * onCreate binds the layout, wires click handlers, subscribes to four view-model states and then
 * hands the launch extras to the view model. Filter taps open bottom sheets whose selections go
 * back to the view model. The resulting FilterState and TaskState emissions restyle the filter
 * chips and switch between shimmer, list and empty view. Tapping a task opens its details for a
 * result, and that result is forwarded to the view model.
 */
package com.evrinex.evrinex.core.task.refactor.view.ui.history

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.adapter.TaskProgramAdapter
import app.util.AppConfigStore
import org.koin.android.ext.android.inject
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.senegence.android.senedots.R
import app.binding.TaskHistoryScreenBinding
import filter.sheet.CommunityFilterSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import states.FilterState
import state.ProgramsState
import state.TagsState
import state.TaskState
import app.tags2.TagsSelectorSheet
import utils.dpToPx
import utils.observeState
import utils.setShimmerVisible
import utils.setSolidColor
import utils.setStrokeColor
import utils.tintBackground
import utils.toColorFilter
import utils.withAlpha
import app.community.featured.TaskListViewModel

class TaskHistoryScreen : BaseActivity() {
    private lateinit var binding: TaskHistoryScreenBinding

    private val viewModel by viewModel<TaskListViewModel>()
    private val appConfigStore: AppConfigStore by inject()
    /**
     * Created on first access in setupTaskList. Task taps open the details screen, and the
     * adapter's load-more callback is passed straight to the view model.
     */
    private val adapter by lazy {
        TaskProgramAdapter(
            styles = appConfigStore.styles(),
            onTaskClicked = ::openTaskDetails,
            onLoadMore = { viewModel.loadMore() }
        )
    }
    /**
     * Colors are resolved lazily because an Activity's resources are not usable while its fields
     * are initialised, only after it is attached.
     */
    private val neutral50Color by lazy { ContextCompat.getColor(this, R.color.n50) }
    private val neutral500Color by lazy { ContextCompat.getColor(this, R.color.n500) }
    private val neutral900Color by lazy { ContextCompat.getColor(this, R.color.n900) }
    private val black4Color by lazy { ContextCompat.getColor(this, R.color.black_opacity_4) }
    private val black60Color by lazy { ContextCompat.getColor(this, R.color.black_opacity_60) }

    /**
     * The binding must be assigned before observeViewModel, because every state handler reads it
     * and a lateinit access before assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TaskHistoryScreenBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        setupViews()
        observeViewModel()
        viewModel.handleExtras(intent?.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result from the request started in openTaskDetails is handled here;
        // any other result falls through to the default handling.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            viewModel.handleTaskDetailsResult(data)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupViews() {
        setupToolbar()
        setupTaskList()
        setupStatusFilters()
        setupBackButton()

        // The empty-state title is fixed, so it is set once here rather than in showTasks.
        binding.emptyTitle.setTranslatedText(R.string.msg_you_have_not_completed_any_tasks_yet, -1)

        binding.tagsFilterRoot.setOnClickListener { showTagsSelector() }
        binding.programsFilterRoot.setOnClickListener { showProgramsSelector() }
    }

    private fun setupBackButton() {
        // The button's background drawable is modified in place: a white fill with a one-dp accent
        // stroke.
        setSolidColor(
            binding.backToTaskButton.background,
            Color.WHITE
        )
        setStrokeColor(
            binding.backToTaskButton.background,
            accentColor,
            dpToPx(1)
        )

        binding.backToTaskButtonTitle.apply {
            setTextColor(accentColor)
            setTranslatedText(R.string.label_back_to_tasks, -1)
        }

        // REORDER_TO_FRONT brings an existing HomeScreen in the task forward instead of stacking a
        // new one. finish then removes this screen so back does not return to it.
        binding.backToTaskButton.setOnClickListener {
            val intent = Intent(this, HomeScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)
            finish()
        }
    }

    /**
     * Both status chips share one visibility rule, so they are always shown or hidden together.
     * Each tap only reports true for successful or false for unsuccessful; the selected look is
     * applied later by updateStatusFilters.
     */
    private fun setupStatusFilters() {
        binding.successfulFilter.apply {
            visibility = if (!viewModel.shouldHideStatusFilters()) View.VISIBLE else View.GONE
            setTranslatedText(R.string.label_successful, -1)
            setOnClickListener { viewModel.onStatusFilterSelected(true) }
        }

        binding.unsuccessfulFilter.apply {
            visibility = if (viewModel.shouldHideStatusFilters()) View.GONE else View.VISIBLE
            setTranslatedText(R.string.label_unsuccessful, -1)
            setOnClickListener { viewModel.onStatusFilterSelected(false) }
        }
    }

    private fun setupTaskList() {
        binding.taskList.adapter = adapter
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbarWithTitle.toolbarRoot, false)
        binding.toolbarWithTitle.toolbarRoot.setBackgroundColor(Color.WHITE)
        binding.toolbarWithTitle.goToSearch.setColorFilter(neutral900Color)
        binding.toolbarWithTitle.goToSearch.setOnClickListener {
            startActivity(Intent(this, GlobalSearchScreen::class.java))
        }
        binding.toolbarWithTitle.toolbarTitle.setTextColor(neutral900Color)
        binding.toolbarWithTitle.toolbarTitle.setTranslatedText(R.string.button_task_history, -1)
    }

    private fun observeViewModel() {
        observeState(viewModel.tagsState(), this, ::handleTagsState)
        observeState(viewModel.programsState(), this, ::handleProgramsState)
        observeState(viewModel.filterState(), this, ::handleFilterState)
        observeState(viewModel.taskState(), this, ::handleTaskState)
    }

    /**
     * Each filter change updates only its own chip. FilterCleared resets the program and tag chips
     * to their neutral "all" look by passing empty lists, and leaves the status chips as they are.
     */
    private fun handleFilterState(state: FilterState) {
        when (state) {
            is FilterState.ProgramFilterLoaded -> showProgramsFilter(state.programs)
            is FilterState.TagFilterLoaded -> showTagsFilter(state.tags)
            is FilterState.StatusFilterLoaded -> updateStatusFilters(state.statuses)
            FilterState.FilterCleared -> {
                showProgramsFilter(listOf())
                showTagsFilter(listOf())
            }
        }
    }

    /**
     * The shimmer is hidden on both load and error. On error the chip keeps whatever visibility it
     * had before, and a loaded but empty list hides the program chip entirely.
     */
    private fun handleProgramsState(state: ProgramsState) {
        when (state) {
            is ProgramsState.ProgramsLoaded -> {
                setShimmerVisible(binding.shimmerProgramFilter, false)
                updateProgramsFilterVisibility(state.programs)
            }
            is ProgramsState.ProgramsError -> {
                setShimmerVisible(binding.shimmerProgramFilter, false)
                showErrorMessage(state.error)
            }
            ProgramsState.ProgramsLoading -> setShimmerVisible(
                binding.shimmerProgramFilter,
                true
            )
        }
    }

    private fun handleTagsState(state: TagsState) {
        when (state) {
            is TagsState.UserTasksLoadedWithTags -> {
                setShimmerVisible(binding.shimmerTagFilter, false)
                updateTagsFilterVisibility(state.tags)
            }
            is TagsState.UserTasksError -> {
                setShimmerVisible(binding.shimmerTagFilter, false)
                showErrorMessage(state.error)
            }
            TagsState.UserTasksLoading -> setShimmerVisible(binding.shimmerTagFilter, true)
        }
    }

    /**
     * Loading hides the list and the empty view. Only TaskListReady decides which of them
     * reappears, so after an error both stay hidden.
     */
    private fun handleTaskState(state: TaskState) {
        when (state) {
            is TaskState.TaskListReady -> {
                setLoading(false)
                showTasks(state.tasks)
            }
            is TaskState.TaskError -> {
                setLoading(false)
                showErrorMessage(state.error)
            }
            TaskState.TaskLoading -> setLoading(true)
        }
    }

    private fun updateProgramsFilterVisibility(list: List<TaskProgram>) {
        binding.programsFilterRoot.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateTagsFilterVisibility(list: List<Tag>) {
        binding.tagsFilterRoot.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun showTasks(list: List<UserTask>) {
        // Each task is copied, so the adapter's items are separate objects from those held in the
        // view-model state. Exactly one of the list and the empty view ends up visible.
        adapter.submitList(list.map { it.copy() })
        binding.taskList.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyListRoot.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setLoading(loading: Boolean) {
        // All four filter controls are disabled while tasks load, so no new selection starts
        // mid-load.
        binding.programsFilterRoot.isEnabled = !loading
        binding.tagsFilterRoot.isEnabled = !loading
        binding.successfulFilter.isEnabled = !loading
        binding.unsuccessfulFilter.isEnabled = !loading
        setShimmerVisible(binding.shimmerViewContainer, loading)

        if (loading) {
            binding.taskList.visibility = View.GONE
            binding.emptyListRoot.visibility = View.GONE
        }
    }

    private fun updateFilterStyle(
        layout: RelativeLayout,
        imageView: ImageView,
        textView: TranslatableCompatTextView,
        size: Int
    ) {
        // A non-zero size marks the filter as active. For example, two selected tags give an
        // accent background at 16% alpha with an accent arrow and text, while zero falls back to
        // the neutral colors.
        if (size != 0) {
            layout.background.tintBackground(accentColor.withAlpha(0.16f), 0)
            imageView.setColorFilter(accentColor)
            textView.setTextColor(accentColor)
        } else {
            layout.background.tintBackground(neutral50Color, 0)
            imageView.setColorFilter(neutral500Color.toColorFilter())
            textView.setTextColor(neutral500Color)
        }
    }

    /**
     * The type key decides which cast is applied, so the list must hold Tag for "tags_key" and
     * TaskProgram for "programs_key". One item shows its title directly. Several items use the
     * counted label, so three tags pass 3. An empty list shows the "all" label. Any other key
     * leaves the text unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun setFilterText(list: List<*>, textView: TranslatableCompatTextView, type: String) {
        when (type) {
            "tags_key" -> when {
                list.isNotEmpty() -> {
                    if (list.size == 1) {
                        textView.text = (list.single() as Tag).title
                    } else {
                        textView.setTranslatedText(R.string.label_n_tags, list.size)
                    }
                }
                else -> textView.setTranslatedText(R.string.label_task_list_all_tags, -1)
            }
            "programs_key" -> when {
                list.isNotEmpty() -> {
                    if (list.size == 1) {
                        textView.text = (list.single() as TaskProgram).title
                    } else {
                        textView.setTranslatedText(R.string.label_n_programs, list.size)
                    }
                }
                else -> textView.setTranslatedText(R.string.label_all_programs, -1)
            }
        }
    }

    private fun showTagsFilter(list: List<Tag>) {
        updateFilterStyle(binding.tagsFilterRoot, binding.tagsArrowIcon, binding.tagsFilter, list.size)
        setFilterText(list, binding.tagsFilter, "tags_key")
    }

    private fun showProgramsFilter(list: List<TaskProgram>) {
        updateFilterStyle(binding.programsFilterRoot, binding.programArrowIcon, binding.programsFilter, list.size)
        setFilterText(list, binding.programsFilter, "programs_key")
    }

    /**
     * The sheet receives copies of the currently loaded programs. If the programs state is not
     * ProgramsLoaded, the list argument is null. Applied selections return through
     * onProgramsSelected.
     */
    private fun showProgramsSelector() {
        val filterBottomSheetDialog = CommunityFilterSheet<TaskProgram>()
        val args = bundleOf(
            "filters_list" to (viewModel.programsState().value as? ProgramsState.ProgramsLoaded)?.programs?.map { it.copy() },
            "filters_title" to R.string.label_task_programs
        )
        filterBottomSheetDialog.arguments = args
        filterBottomSheetDialog.setOnApplyListener { viewModel.onProgramsSelected(it) }
        filterBottomSheetDialog.show(supportFragmentManager, "ListFilterSelector")
    }

    /**
     * Like the program sheet, this one gets copies of the loaded tags, or null if tags are not in
     * the loaded state. The chosen tags are reported through onTagsSelected.
     */
    private fun showTagsSelector() {
        val tagsSelectorDialog = TagsSelectorSheet()
        val args = bundleOf(
            "tags_extras_bundle_arguments" to (viewModel.tagsState().value as? TagsState.UserTasksLoadedWithTags)?.tags?.map { it.copy() }
        )
        tagsSelectorDialog.arguments = args
        tagsSelectorDialog.setTagsListener { viewModel.onTagsSelected(it) }

        tagsSelectorDialog.show(supportFragmentManager, "TagsSelector")
    }

    /**
     * Styling is driven entirely by isSelected, so callers must set it first. Selected adds the
     * check icon tinted in the accent color with a 16% accent background; unselected removes the
     * icon and uses the translucent black colors.
     */
    private fun styleFilterView(textViewHandler: TranslatableCompatTextView) =
        textViewHandler.run {
            if (isSelected) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.done_s, 0, 0, 0)
                compoundDrawables[0].setColorFilter(accentColor.toColorFilter())
                setTextColor(accentColor)

                background.tintBackground(
                    tint = accentColor.withAlpha(0.16f),
                    0
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                setTextColor(black60Color)

                background.tintBackground(
                    tint = black4Color,
                    0
                )
            }
        }

    /**
     * The two statuses are independent, so both chips can be selected at once. For example,
     * ["completed"] highlights successful and resets unsuccessful, while ["failed", "completed"]
     * highlights both.
     */
    private fun updateStatusFilters(statuses: List<String>) = binding.run {
        unsuccessfulFilter.isSelected = statuses.contains("failed")
        styleFilterView(unsuccessfulFilter)

        successfulFilter.isSelected = statuses.contains("completed")
        styleFilterView(successfulFilter)
    }

    /**
     * The position is sent along so the details screen can report which list item it concerns. The
     * program id is converted to Int and added only when the task has a program.
     */
    private fun openTaskDetails(task: UserTask, position: Int) {
        val programId = task.taskProgram?.id
        val intent = Intent(this, UserTaskDetailsScreen::class.java)
        intent.putExtra("user_task_extra", task.toLegacyModel())
        intent.putExtra("selected_user_task_position_extra", position)
        intent.putExtra("user_task_extra_id", task.id)
        programId?.let { intent.putExtra("program_id_extra", it.toInt()) }
        // The featured flag is only put when the task came from the featured block, with the key
        // string reused as its value.
        if (task.isFromFeaturedBlock) {
            intent.putExtra(
                "is_from_featured_block_extra",
                "is_from_featured_block_extra"
            )
        }
        // The result comes back to onActivityResult under request code 888
        startActivityForResult(intent, 888)
    }
}
