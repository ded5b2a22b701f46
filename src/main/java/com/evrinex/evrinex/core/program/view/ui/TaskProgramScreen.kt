/*
 * Shows one task program: a header with cover, title and a collapsible description, status and tag
 * filter chips, and a paged task list, all rendered from TaskProgramViewModel state. onCreate
 * builds the views, subscribes to the view model's four states and only then calls init with the
 * intent extras, so every first emission finds the binding and adapter ready. The filter dialogs
 * send selections back to the view model, whose filter state then restyles the chips, and task
 * details results return through onActivityResult to update one task. A broadcast received while
 * resumed and a tap on the reload popup both call reset on the view model. Screen-view logging
 * waits until the program has loaded.
 */
package com.evrinex.evrinex.core.program.view.ui

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.customs.views.NotificationPopupView
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso
import app.binding.TaskProgramScreenBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.adapter.TaskProgramAdapter
import app.util.AppConfigStore
import org.koin.android.ext.android.inject
import state.FilterState
import state.ProgramState
import state.TagsState
import state.TaskState
import task.filter.StatusFilterDialog
import app.tags2.TagsSelectorSheet
import util.NotificationPopupController
import util.alpha
import util.observeNotNull
import util.setBackgroundTint
import util.tint
import app.program.viewmodel.TaskProgramViewModel

class TaskProgramScreen : BaseActivity(), NotificationPopupView.OnPopupClickListener {
    
    /**
     * Obtained through Koin; its programState, tagsState, tasksListState and tasksState drive
     * every visible part of the screen.
     */
    private val viewModel: TaskProgramViewModel by viewModel()
    private val appConfigStore: AppConfigStore by inject()
    /**
     * Built lazily on first access in setupTaskList; item callbacks open history or details, and
     * reaching the list end asks the view model for the next page.
     */
    private val adapter: TaskProgramAdapter by lazy {
        TaskProgramAdapter(
            styles = appConfigStore.styles(),
            onViewMyProgress = { openTaskHistory(it) },
            onTaskClicked = { userTask, position -> openUserTaskDetails(userTask, position) },
            onLoadMore = { viewModel.loadNextPage() }
        )
    }
    private lateinit var binding: TaskProgramScreenBinding
    /**
     * Set once a screen view has been logged with the program's title, so logScreenView logs at
     * most once per activity instance.
     */
    private var titleSet: Boolean = false
    /**
     * Attached in onLayoutReady only after the coordinator's first layout, and dismissed when a
     * new-task broadcast arrives.
     */
    private val reloadPopup: NotificationPopupController = NotificationPopupController()
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts sent while the screen is
     * paused are not received.
     */
    private val newTaskReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == BROADCAST_EVENT_NEW_TASK) {
                viewModel.reset()
                reloadPopup.dismissPopup()
            }
        }
    }
    
    /**
     * Lazy because an activity cannot read resources from its property initializers before it has
     * a context; the colors are read on first use.
     */
    private val lightColor: Int by lazy { ContextCompat.getColor(this, R.color.n50) }
    private val mediumColor: Int by lazy { ContextCompat.getColor(this, R.color.n500) }
    private val darkColor: Int by lazy { ContextCompat.getColor(this, R.color.n900) }
    /**
     * mutate gives this screen its own drawable state, so the accent color filter applied in
     * bindProgram does not tint other users of the same resource.
     */
    private val arrowDownIcon: Drawable? by lazy { 
        ContextCompat.getDrawable(this, R.drawable.arrow_line_down)?.mutate() 
    }
    private val arrowUpIcon: Drawable? by lazy { 
        ContextCompat.getDrawable(this, R.drawable.arrow_line_up)?.mutate() 
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskProgramScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
        
        // Views and observers are set up before init, so states emitted during init have a bound
        // layout and an adapter to render into.
        setupViews()
        observeViewModel()
        viewModel.init(intent?.extras)
    }
    
    private fun openSearch() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }
    
    /**
     * The dialog receives copies of the current status items, so its edits reach the view model
     * only through applyStatusFilter when the user applies them.
     */
    private fun showStatusFilter() {
        StatusFilterDialog().apply {
            arguments = bundleOf(
                STATUSES_FILTER to viewModel.statusesState.map { status -> status.copy() }
            )
            onApplyListener = { viewModel.applyStatusFilter(it) }
        }.show(supportFragmentManager, SELECTOR_STATUS_TAG)
    }
    
    private fun showTagFilter() {
        TagsSelectorSheet().apply {
            // If tags have not loaded, or loading failed, the cast yields null and the sheet is
            // given a null tag list.
            arguments = bundleOf(TAGS_BUNDLE to (viewModel.tagsState.value as? TagsState.UserTasksLoadedWithTags)?.tags?.map { tag -> tag.copy() })
            setTagsListener { viewModel.applyTagFilter(it) }
        }.show(supportFragmentManager, TAGS_SELECTOR_TAG)
    }
    
    private fun openUserTaskDetails(userTask: UserTask, position: Int) {
        // The program id is available only after ProgramLoaded; before that the program id extra
        // is omitted.
        val programId = (viewModel.programState.value as? ProgramState.ProgramLoaded)?.program?.id
        val intent = Intent(this, UserTaskDetailsScreen::class.java).apply {
            putExtra(KEY_USER_TASK_EXTRA, userTask.toLegacyModel())
            putExtra(KEY_SELECTED_USER_TASK_POSITION_EXTRA, position)
            putExtra(KEY_USER_TASK_EXTRA_ID, userTask.id)
            programId?.let { putExtra(KEY_PROGRAM_ID_EXTRA, it.toInt()) }
            // Put only for featured tasks, with the key string itself as the value.
            if (userTask.isFromFeaturedBlock) putExtra(KEY_IS_FROM_FEATURED_BLOCK_EXTRA, KEY_IS_FROM_FEATURED_BLOCK_EXTRA)
        }
        // The request code lets onActivityResult tell a returning details screen apart from other
        // results.
        startActivityForResult(intent, OPEN_TASK_DETAIL_REQUEST_CODE)
    }
    
    private fun openTaskHistory(program: TaskProgram) {
        startActivity(Intent(this, TaskHistoryScreen::class.java).apply {
            putIntegerArrayListExtra(SELECTED_PROGRAM_ATTR, arrayListOf(program.id))
        })
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from task details updates a task; cancelled or other requests fall
        // through to the base class.
        if (requestCode == OPEN_TASK_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.updateUserTask(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    
    private fun setupViews() {
        setupProgramHeader()
        setupHeader()
        setupStatusFilter()
        setupLayoutListener()
        setupLayoutTransition()
        setupTaskList()
        
        binding.showMoreRoot.setOnClickListener { toggleDescription() }
        binding.tagsFilterRoot.setOnClickListener { showTagFilter() }
    }
    
    /**
     * A maxLines equal to PROGRAM_DESCRIPTION_MIN_LINES means collapsed; expanding sets maxLines
     * to the view's current lineCount and switches the label and arrow, collapsing restores 3.
     */
    private fun toggleDescription() {
        binding.apply {
            val isMinimized = programDescription.maxLines == PROGRAM_DESCRIPTION_MIN_LINES
            
            val newMaxLines = if (isMinimized) {
                showMore.setTranslatedText(R.string.button_show_less, -1)
                arrowIcon.setImageDrawable(arrowUpIcon)
                programDescription.lineCount
            } else {
                showMore.setTranslatedText(R.string.button_show_more, -1)
                arrowIcon.setImageDrawable(arrowDownIcon)
                PROGRAM_DESCRIPTION_MIN_LINES
            }
            
            programDescription.maxLines = newMaxLines
        }
    }
    
    /**
     * The 150 ms CHANGING transition animates the header's height change when the description
     * expands or collapses.
     */
    private fun setupLayoutTransition() {
        LayoutTransition().apply {
            setDuration(150)
            enableTransitionType(LayoutTransition.CHANGING)
            binding.headerContent.layoutTransition = this
        }
    }
    
    private fun setupHeader() {
        binding.run {
            yourTasksText.run {
                setTranslatedText(R.string.label_your_tasks, -1)
                setTextColor(ContextCompat.getColor(this@TaskProgramScreen, R.color.n500))
            }
            viewTaskHistoryText.run {
                setTranslatedText(R.string.button_see_task_history, -1)
                setTextColor(accentColor)
                setOnClickListener {
                    (viewModel.programState.value as? ProgramState.ProgramLoaded)?.program?.let { openTaskHistory(it) }
                }
            }
            emptyListTitle.setTranslatedText(R.string.msg_you_currently_dont_have_any_tasks_to_do, -1)
            emptyListSubtitle.setTranslatedText(R.string.msg_check_back_later_for_more_tasks_and_programs_to_complete, -1)
        }
    }
    
    /**
     * The listener removes itself after its first callback, so onLayoutReady runs exactly once
     * after the coordinator is laid out.
     */
    private fun setupLayoutListener() {
        binding.run {
            coordinator.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        onLayoutReady()
                        coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        }
    }
    
    // Attaches the reload popup to the coordinator once it has been laid out.
    private fun onLayoutReady() {
        // Popup texts go through the translation manager because the popup is given plain strings,
        // not resource ids.
        val message = getTranslationManager().getTranslationValueByKey(R.string.button_task_updated)
        val actionText = getTranslationManager().getTranslationValueByKey(R.string.button_reload)
        reloadPopup.attach(this, binding.coordinator, R.drawable.ic_refresh_white_24dp, message, actionText, this)
    }
    
    /**
     * The status chip is shown straight away with the all-statuses label and no shimmer;
     * updateStatusFilter later replaces the label once a selection exists.
     */
    private fun setupStatusFilter() {
        binding.run {
            statusesFilterRoot.run {
                visibility = View.VISIBLE
                setOnClickListener { showStatusFilter() }
            }
            statusesFilter.setTranslatedText(R.string.label_task_list_all_statuses, -1)
            shimmerStatusFilter.visibility = View.GONE
        }
    }
    
    private fun setupTaskList() {
        binding.taskList.adapter = adapter
    }
    
    /**
     * Runs via post from bindProgram so that lineCount reflects the laid-out text; the toggle
     * appears only above 3 lines and is reset to its show-more look.
     */
    private fun updateDescriptionToggle() {
        binding.run {
            if (programDescription.lineCount > PROGRAM_DESCRIPTION_MIN_LINES) {
                showMoreRoot.visibility = View.VISIBLE
                arrowIcon.setImageDrawable(arrowDownIcon)
                showMore.setTextColor(accentColor)
                showMore.setTranslatedText(R.string.button_show_more, -1)
            } else {
                showMoreRoot.visibility = View.GONE
            }
        }
    }
    
    private fun setupProgramHeader() {
        binding.run {
            setupToolbar(toolbarWithTitle.toolbar, false)
            toolbarWithTitle.toolbar.setBackgroundColor(Color.WHITE)
            toolbarWithTitle.backButton.setColorFilter(accentColor)
            // The toolbar's back button starts GlobalSearchScreen instead of finishing this
            // activity.
            toolbarWithTitle.backButton.setOnClickListener { openSearch() }
            toolbarWithTitle.title.setTextColor(darkColor)
            toolbarWithTitle.title.setTranslatedText(R.string.label_task_programs, -1)
        }
    }
    
    private fun observeViewModel() {
        viewModel.programState.observeNotNull(this) { handleProgramState(it) }
        viewModel.tagsState.observeNotNull(this) { handleTagsState(it) }
        viewModel.tasksListState.observeNotNull(this) { handleFilterState(it) }
        viewModel.tasksState.observeNotNull(this) { handleUserTasksState(it) }
    }
    
    /**
     * logPendingScreenView is called only from this branch because logScreenView needs the loaded
     * program to build its title.
     */
    private fun handleProgramState(state: ProgramState) {
        when (state) {
            is ProgramState.ProgramLoaded -> {
                bindProgram(state.program)
                logPendingScreenView()
            }
            
            ProgramState.ProgramNoAccess -> showNoAccess()
        }
    }
    
    /**
     * Loading hides both the list and the empty view; an error stops the shimmer but leaves both
     * hidden and shows the message instead.
     */
    private fun handleUserTasksState(state: TaskState) {
        when (state) {
            TaskState.TaskLoading -> setTaskListLoading(true)
            is TaskState.TaskListReady -> {
                setTaskListLoading(false)
                showTasks(state.tasks)
            }
            
            is TaskState.TaskError -> {
                setTaskListLoading(false)
                showErrorMessage(state.error)
            }
        }
    }
    
    /**
     * FilterCleared passes empty lists, which restyles both chips as unselected and restores their
     * all-tags and all-statuses labels.
     */
    private fun handleFilterState(state: FilterState) {
        when (state) {
            is FilterState.TagFilterLoaded -> updateTagFilter(state.tags)
            is FilterState.StatusFilterLoaded -> updateStatusFilter(state.statuses)
            FilterState.FilterCleared -> {
                updateTagFilter(emptyList())
                updateStatusFilter(emptyList())
            }
        }
    }
    
    /**
     * Tag state decides whether the tag chip exists at all and keeps it disabled while tags load.
     */
    private fun handleTagsState(state: TagsState) {
        when (state) {
            TagsState.UserTasksLoading -> setTagsLoading(true)
            is TagsState.UserTasksError -> {
                setTagsLoading(false)
                showErrorMessage(state.error)
            }
            
            is TagsState.UserTasksLoadedWithTags -> {
                setTagsLoading(false)
                updateTagsFilterVisibility(state.tags)
            }
        }
    }
    
    /**
     * Starts the task-list shimmer, which handleUserTasksState later stops; a blank description is
     * hidden but its toggle is still checked after layout.
     */
    private fun bindProgram(program: TaskProgram) = binding.run {
        arrowDownIcon?.setColorFilter(tint(accentColor))
        arrowUpIcon?.setColorFilter(tint(accentColor))
        shimmerViewContainer.run {
            startShimmer()
            visibility = View.VISIBLE
        }
        
        Picasso.get().load(program.cover).fit().centerCrop().into(programCover)
        
        programTitle.text = program.title
        programDescription.visibility = if (program.description.isBlank()) View.GONE else View.VISIBLE
        programDescription.text = program.description
        programDescription.post(this@TaskProgramScreen::updateDescriptionToggle)
    }
    
    private fun showTasks(userTasks: List<UserTask>) {
        binding.run {
            // The adapter receives copies of each task rather than the view model's own instances.
            adapter.submitList(userTasks.map { userTask -> userTask.copy() })
            // An empty result shows the empty message block in place of the list.
            taskList.isVisible = userTasks.isNotEmpty()
            emptyListRoot.isVisible = userTasks.isEmpty()
        }
    }
    
    /**
     * On false only the shimmer stops; list and empty-view visibility is left to showTasks or the
     * error branch.
     */
    private fun setTaskListLoading(isLoading: Boolean) {
        binding.run {
            shimmerViewContainer.isVisible = isLoading
            if (isLoading) {
                taskList.visibility = View.GONE
                emptyListRoot.visibility = View.GONE
                shimmerViewContainer.startShimmer()
            } else {
                shimmerViewContainer.stopShimmer()
            }
        }
    }
    
    private fun setTagsLoading(isLoading: Boolean) {
        binding.run {
            tagsFilterRoot.isEnabled = !isLoading
            tagsFilterShimmer.isVisible = isLoading
            if (isLoading) tagsFilterShimmer.startShimmer() else tagsFilterShimmer.stopShimmer()
        }
    }
    /**
     * With no tags at all the tag chip is hidden, since there would be nothing to filter by.
     */
    private fun updateTagsFilterVisibility(tags: List<Tag>) {
        binding.run {
            tagsFilterRoot.isVisible = tags.isNotEmpty()
        }
    }
    
    private fun updateTagFilter(selected: List<Tag>) {
        binding.run {
            styleFilter(tagsFilterRoot, tagsArrowIcon, tagsFilter, selected.size)
            setFilterText(selected, tagsFilter, TAGS_KEY)
        }
    }
    
    private fun updateStatusFilter(statuses: List<StatusItem>) {
        binding.run {
            styleFilter(statusesFilterRoot, statusesArrowIcon, statusesFilter, statuses.size)
            setFilterText(statuses, statusesFilter, STATUSES_KEY)
        }
    }
    
    /**
     * Zero selected items styles the chip as inactive (light background, medium icon and text);
     * any selection uses the accent color, with the background at 16% alpha.
     */
    private fun styleFilter(root: RelativeLayout, icon: ImageView, text: TranslatableCompatTextView, size: Int) {
        if (size == 0) {
            root.background.setBackgroundTint(lightColor, 0)
            icon.setColorFilter(tint(mediumColor))
            text.setTextColor(mediumColor)
        } else {
            root.background.setBackgroundTint(accentColor.alpha(.16f), 0)
            icon.setColorFilter(accentColor)
            text.setTextColor(accentColor)
        }
    }
    
    @SuppressLint("SetTextI18n")
    private fun setFilterText(list: List<Any?>, filter: TranslatableCompatTextView, filterKey: String) {
        when (filterKey) {
            TAGS_KEY -> {
                if (list.isNotEmpty()) {
                    if (list.size == 1) {
                        filter.text = (list.first() as Tag).title
                    } else {
                        filter.setTranslatedText(R.string.label_n_tags, list.size)
                    }
                } else {
                    filter.setTranslatedText(R.string.label_task_list_all_tags, -1)
                }
            }
            STATUSES_KEY -> {
                if (list.isNotEmpty()) {
                    if (list.size == 1) {
                        filter.text = (list.first() as StatusItem).statusName
                    } else {
                        filter.text = list.size.toString() + " "
                        filter.appendTranslation(R.string.ext_task_activity_dashboard_statuses, -1)
                    }
                } else {
                    filter.setTranslatedText(R.string.label_task_list_all_statuses, -1)
                }
            }
        }
    }
    
    /**
     * Hides the header and list and shows only the no-access message; the empty-list view is not
     * touched here.
     */
    private fun showNoAccess() {
        binding.run {
            headerContent.visibility = View.GONE
            taskList.visibility = View.GONE
            noAccessRoot.visibility = View.VISIBLE
            labelNoAccess.setTranslatedText(R.string.label_task_program_no_access, -1)
        }
    }
    
    override fun onResume() {
        super.onResume()
        registerReceiver(newTaskReceiver, IntentFilter(BROADCAST_EVENT_NEW_TASK))
    }
    
    override fun onPause() {
        super.onPause()
        unregisterReceiver(newTaskReceiver)
    }
    
    /**
     * Always pending, so the base class waits instead of logging at creation; logging happens
     * through logPendingScreenView once the program has loaded.
     */
    override fun isScreenViewPending(): Boolean = true
    
    /**
     * Tapping the reload popup's action reloads everything through reset, the same as a new-task
     * broadcast.
     */
    override fun onPopupClicked() {
        viewModel.reset()
    }
    
    /**
     * The title argument is ignored; it logs "<program title> <program id>", for example "Spring
     * Goals 42", and if no program is loaded yet nothing is logged and titleSet stays false so a
     * later call can still log.
     */
    override fun logScreenView(title: String?) {
        if (titleSet) return
        val program = (viewModel.programState.value as? ProgramState.ProgramLoaded)?.program
        if (program != null) {
            super.logScreenView("${program.title} ${program.id}")
            titleSet = true
        }
    }

    companion object {
        private const val BROADCAST_EVENT_NEW_TASK = "broadcast_event_new_task_available"
        private const val KEY_USER_TASK_EXTRA = "user_task_extra"
        private const val KEY_SELECTED_USER_TASK_POSITION_EXTRA = "selected_user_task_position_extra"
        private const val KEY_USER_TASK_EXTRA_ID = "user_task_extra_id"
        private const val KEY_PROGRAM_ID_EXTRA = "program_id_extra"
        private const val KEY_IS_FROM_FEATURED_BLOCK_EXTRA = "is_from_featured_block_extra"
        private const val OPEN_TASK_DETAIL_REQUEST_CODE = 888
        private const val SELECTED_PROGRAM_ATTR = "selected_programs_hydra_ids"
        private const val STATUSES_FILTER = "statuses_filter_extra"
        private const val TAGS_BUNDLE = "tags_extras_bundle_arguments"
        private const val SELECTOR_STATUS_TAG = "StatusSelector"
        private const val TAGS_SELECTOR_TAG = "TagsSelector"
        private const val TAGS_KEY = "tags_key"
        private const val STATUSES_KEY = "statuses_key"
        /**
         * Line count of the collapsed description, also used as the threshold above which the
         * show-more toggle appears.
         */
        private const val PROGRAM_DESCRIPTION_MIN_LINES = 3
    }
}
