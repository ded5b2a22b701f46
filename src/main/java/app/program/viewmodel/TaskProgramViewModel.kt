/*
 * Drives the screen for one task program, holding the program, a paged list of the user's tasks in
 * it, the tag list and the active filters, each exposed as LiveData. init gets the program either
 * from the extras or by id, and tasks can only be fetched once ProgramLoaded is set. Filter
 * changes and reset rewrite the shared userTasks list and the filter fields, then restart paging
 * from page 1. fetchTasks reads page, applyStatuses, applyTags and applyIsLocked when it is
 * called, cancels any running request, and appends results after dropping the loader marker row.
 */
package app.program.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.interactor.GetTaskProgramById
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.core.task.refactor.interactor.GetCombinedUserTasks
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel

import com.senegence.android.senedots.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import state.FilterState
import state.ProgramState
import state.TagsState
import state.TaskState

@SuppressLint("NullSafeMutableLiveData")
class TaskProgramViewModel(
    private val translationManager: TranslationsManager,
    private val getTagsUseCase: GetTagsUseCase,
    private val getCombinedUserTasks: GetCombinedUserTasks,
    private val getTaskProgramById: GetTaskProgramById,
    private val tagManager: TagManager
) : CoroutineViewModel() {

    private val _programState = MutableLiveData<ProgramState>()
    private val _tasksState = MutableLiveData<TaskState>()
    private val _tagsState = MutableLiveData<TagsState>()
    /**
     * Starts as FilterCleared, so observers see the no-filter state before any filter is applied.
     */
    private val _tasksListState = MutableLiveData<FilterState>(FilterState.FilterCleared)

    private var statuses: List<StatusItem> = emptyList()
    /**
     * The same list instance is handed to TaskListReady, so later in-place changes also show
     * through states that were already published.
     */
    private var userTasks: MutableList<UserTask> = mutableListOf()

    private var page: Int = 1
    private var isEndOfTasks: Boolean = false
    private var applyStatuses: MutableList<String> = mutableListOf()
    private var applyTags: List<Int> = emptyList()
    private var applyIsLocked: Boolean? = null
    /**
     * Holds the latest task request; loadNextPage checks it so that pages are not requested twice
     * at once.
     */
    private var tasksJob: Job? = null

    val tasksListState: LiveData<FilterState>
        get() = _tasksListState

    val programState: LiveData<ProgramState>
        get() = _programState

    val statusesState: List<StatusItem>
        get() = statuses

    val tagsState: LiveData<TagsState>
        get() = _tagsState

    val tasksState: LiveData<TaskState>
        get() = _tasksState

    /**
     * Applies a task returned from another screen at the position it was opened from. A completed
     * or failed task is removed, and any other status replaces the old entry.
     */
    fun updateUserTask(data: Intent?) {
        if (data == null) return
        val bundle = data.extras ?: return
        // A parcelable of the refactored model is preferred, and the serializable older model is
        // converted only as a fallback.
        val extra = bundle.getSerializable("user_task_extra") as? com.evrinex.core.task.model.UserTask
        val userTask =
            bundle.getParcelable<UserTask>("user_task_extra")
                ?: extra?.toRefactoredModel()
                ?: return
        val position = bundle.getInt("selected_user_task_position_extra")
        if (userTask.status != "completed" && userTask.status != "failed") {
            // An out-of-range position is swallowed, leaving the list unchanged, but the list is
            // still republished.
            runCatching { userTasks[position] = userTask }
        } else {
            runCatching { userTasks.removeAt(position) }
        }
        _tasksState.value = TaskState.TaskListReady(userTasks)
    }

    /**
     * Builds the two status filter items with translated labels, starts loading tags, then
     * resolves the program.
     */
    fun init(extras: Bundle?) {
        fun getString(id: Int): String {
            var value = translationManager.getTranslationValueByKey(id)
            if (!value.isBlank() && value.isNotEmpty()) {
                // Upper-cases only the first character, so a value of "active" becomes "Active".
                value = value.substring(0, 1).uppercase() + value.substring(1)
            }
            return value
        }
        statuses = listOf(
            StatusItem(getString(R.string.label_tab_user_task_list_active), R.string.label_tab_user_task_list_active),
            StatusItem(getString(R.string.msg_locked), R.string.msg_locked)
        )
        fetchTags()
        val taskProgram: TaskProgram? = extras?.getParcelable("task_program_extra")
        if (taskProgram != null) {
            _programState.value = ProgramState.ProgramLoaded(taskProgram)
            fetchTasks()
        } else if (extras != null) {
            // Bundle.getInt gives 0 when the key is absent, so an id of 0 is requested in that
            // case.
            fetchProgram(extras.getInt("program_page_trigger_extra"))
        }
    }

    private fun fetchProgram(id: Int) {
        // The task list shows loading while the program itself is still being fetched.
        _tasksState.value = TaskState.TaskLoading
        viewModelScope.launch {
            when (val result = getTaskProgramById.execute(id)) {
                is ExecutionResult.Success -> {
                    _programState.value = ProgramState.ProgramLoaded(result.data)
                    fetchTasks()
                }
                is ExecutionResult.ApiError,
                is ExecutionResult.NetworkError -> {
                    // Any failure empties the task list and reports that the program cannot be
                    // accessed.
                    _tasksState.value = TaskState.TaskListReady(emptyList())
                    _programState.value = ProgramState.ProgramNoAccess
                }
            }
        }
    }

    /**
     * Clears every filter and restarts paging from page 1 with an empty list, reloading both tags
     * and tasks.
     */
    fun reset() {
        _tasksListState.value = FilterState.FilterCleared
        applyStatuses = mutableListOf()
        applyTags = emptyList()
        applyIsLocked = null
        page = 1
        isEndOfTasks = false
        userTasks = mutableListOf()
        _tasksState.value = TaskState.TaskListReady(userTasks)
        fetchTags()
        fetchTasks()
    }

    /**
     * Rebuilds the status and lock query from the checked items, in list order. The Locked case
     * relies on Active having been handled first.
     */
    fun applyStatusFilter(statuses: List<StatusItem>) {
        this.statuses = statuses
        val activeFilters = mutableListOf<StatusItem>()
        applyStatuses.clear()
        statuses.forEach { status ->
            when (status.statusResId) {
                R.string.label_tab_user_task_list_active -> {
                    if (status.isChecked) {
                        applyStatuses.add("in_progress")
                        applyStatuses.add("available")
                        activeFilters.add(status)
                    } else {
                        applyStatuses.remove("available")
                        applyStatuses.remove("in_progress")
                    }
                }
                R.string.msg_locked -> {
                    if (status.isChecked) {
                        // With both items checked, Active first adds in_progress and available,
                        // then Locked removes them both and clears applyIsLocked, so no status or
                        // lock filter is sent. Locked alone sets applyIsLocked to true.
                        if (applyStatuses.contains("in_progress")) {
                            applyStatuses.remove("available")
                            applyStatuses.remove("in_progress")
                            applyIsLocked = null
                        } else {
                            applyIsLocked = true
                        }
                        activeFilters.add(status)
                    } else {
                        applyIsLocked = null
                    }
                }
            }
        }
        _tasksListState.value = FilterState.StatusFilterLoaded(activeFilters)
        // A new filter restarts paging, so the list is emptied and page and isEndOfTasks are reset
        // before fetching.
        userTasks = mutableListOf()
        _tasksState.value = TaskState.TaskListReady(userTasks)
        page = 1
        this.isEndOfTasks = false
        fetchTasks()
    }

    fun applyTagFilter(tags: List<Tag>) {
        _tagsState.value = TagsState.UserTasksLoadedWithTags(tags)
        val activeFilters = tags.filter { it.isChecked }
        _tasksListState.value = FilterState.TagFilterLoaded(activeFilters)
        // A tag without an id is sent as -1.
        applyTags = activeFilters.map { it.id ?: -1 }
        userTasks = mutableListOf()
        _tasksState.value = TaskState.TaskListReady(userTasks)
        page = 1
        this.isEndOfTasks = false
        fetchTasks()
    }

    fun clearCache() {
        tagManager.clearCache()
    }

    fun loadNextPage() {
        // A next page is requested only while more pages remain and no request is running.
        if (!isEndOfTasks && tasksJob?.isActive != true) {
            page += 1
            fetchTasks(false)
        }
    }

    /**
     * Returns without doing anything until a program with an id is loaded. With loading false, as
     * for a next page, the current list stays visible.
     */
    private fun fetchTasks(loading: Boolean = true) {
        val program =
            (_programState.value as? ProgramState.ProgramLoaded)?.program ?: return
        val programId =
            program.id?.toInt() ?: return
        val programIds = listOf(programId)
        if (loading) {
            _tasksState.value = TaskState.TaskLoading
        }
        // Cancelling the previous request keeps a stale response from appending to a list that a
        // filter change has just reset.
        tasksJob?.cancel()
        tasksJob = viewModelScope.launch {
            when (
                val result = getCombinedUserTasks.execute(
                    page,
                    applyStatuses,
                    programIds,
                    applyTags,
                    applyIsLocked,
                )) {
                is ExecutionResult.Success -> {
                    // The marker row from the previous page is removed so that new tasks follow
                    // the real items.
                    userTasks.removeAll {
                        it.userTaskItemType == "loader_tasks_tag"
                    }
                    userTasks.addAll(result.data)
                    // An empty page marks the end, so loadNextPage stops and no marker row is
                    // appended.
                    isEndOfTasks = result.data.isEmpty()
                    if (!isEndOfTasks) {
                        // Marker item appended while more pages remain
                        val loader = UserTask(
                            userTaskItemType = "loader_tasks_tag"
                        )
                        userTasks.add(loader)
                    }
                    _tasksState.value = TaskState.TaskListReady(userTasks)
                }
                is ExecutionResult.ApiError -> {
                    // A failed next page is asked for again when the loader row shows next.
                    if (!loading) page -= 1
                    // If page 3 fails, page is stepped back to 2, so the next loadNextPage
                    // requests page 3 again.
                    _tasksState.value =
                        TaskState.TaskError(result.modifiedResponse ?: "")
                }
                is ExecutionResult.NetworkError -> {
                    if (!loading) page -= 1
                    _tasksState.value = TaskState.TaskError(result.errorMessage ?: "")
                }
            }
        }
    }

    /**
     * Publishes a loading state first, then the tags or an error message, where a missing message
     * becomes an empty string.
     */
    private fun fetchTags(): Job {
        return viewModelScope.launch {
            _tagsState.value = TagsState.UserTasksLoading
            _tagsState.value = when (val result = getTagsUseCase.execute()) {
                is ExecutionResult.Success -> TagsState.UserTasksLoadedWithTags(result.data)
                is ExecutionResult.NetworkError -> TagsState.UserTasksError(
                    result.errorMessage ?: ""
                )
                is ExecutionResult.ApiError -> TagsState.UserTasksError(
                    result.modifiedResponse ?: ""
                )
            }
        }
    }

}
