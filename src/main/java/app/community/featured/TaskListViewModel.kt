/*
 * Loads the user's task history one page at a time for the current filters and publishes it
 * through LiveData, with loading and error states. Alongside it, the program and tag lists that
 * feed the filter pickers are published. handleExtras starts everything: it takes any preselected
 * program ids, loads programs and tags, and reloads the task list. Every filter change updates the
 * shared statuses, programIds or tagIds and calls reload, which resets paging and fetches page 1;
 * loadMore fetches the next page. fetchTasks numbers each request so that only the newest result
 * is applied.
 */
package app.community.featured

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.interactor.GetTaskPrograms
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.refactor.interactor.GetUserTaskListHistory
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import state.ProgramsState
import state.TagsState
import state.TaskState
import states.FilterState

/**
 * Pages through the user's finished tasks, filtered by outcome, program and tags.
 */
class TaskListViewModel(
    private val getUserTaskListHistory: GetUserTaskListHistory,
    private val getTaskPrograms: GetTaskPrograms,
    private val getTagsUseCase: GetTagsUseCase,
    private val configurationsManager: ConfigurationsManager
) : CoroutineViewModel() {

    private val tagsState = MutableLiveData<TagsState>()
    private val programsState = MutableLiveData<ProgramsState>()
    private val filterState = MutableLiveData<FilterState>(FilterState.FilterCleared)
    private val taskState = MutableLiveData<TaskState>()

    private var userTasks: MutableList<UserTask> = mutableListOf()
    /**
     * page is the last page requested. isEndOfTasks turns true once a page comes back empty, and
     * isLoading blocks loadMore while a fetch runs.
     */
    private var page = 1
    private var isEndOfTasks = false
    private var isLoading = false
    /**
     * Incremented for each fetch; a result whose number no longer matches is dropped.
     */
    private var requestId = 0
    private var statuses: List<String> = emptyList()
    private var programIds: List<Int> = emptyList()
    private var tagIds: List<Int> = emptyList()

    fun tagsState(): LiveData<TagsState> = tagsState

    fun programsState(): LiveData<ProgramsState> = programsState

    fun filterState(): LiveData<FilterState> = filterState

    fun taskState(): LiveData<TaskState> = taskState

    /**
     * Without failing tasks every finished task is a successful one, so the outcome chips would
     * filter nothing.
     */
    fun shouldHideStatusFilters(): Boolean =
        configurationsManager.configuration?.config?.parameters?.unsuccessfulTasksDisabled?.value == true

    /**
     * "selected_programs_hydra_ids" preselects programs by id; they show in the program filter once
     * the programs are loaded.
     */
    fun handleExtras(extras: Bundle?) {
        // Set before the fetches below, so fetchPrograms can mark these ids as checked and the
        // first page is already filtered by them. A missing bundle or key gives an empty list.
        programIds = extras?.getIntegerArrayList("selected_programs_hydra_ids").orEmpty()
        fetchPrograms()
        fetchTags()
        reload()
    }

    fun handleTaskDetailsResult(data: Intent?) {
        val bundle = data?.extras ?: return
        // The task may come back as the parcelable model or as the older serializable one under
        // the same key. The parcelable one is tried first and the older one is converted; with
        // neither, nothing changes.
        val legacyTask = bundle.getSerializable("user_task_extra") as? com.evrinex.core.task.model.UserTask
        val userTask = bundle.getParcelable<UserTask>("user_task_extra")
            ?: legacyTask?.toRefactoredModel()
            ?: return
        // A missing position key reads as 0.
        val position = bundle.getInt("selected_user_task_position_extra")
        // An out-of-range position leaves the list as it is.
        runCatching { userTasks[position] = userTask }
        taskState.value = TaskState.TaskListReady(userTasks)
    }

    /**
     * true toggles the successful ("completed") filter, false the unsuccessful ("failed") one.
     */
    fun onStatusFilterSelected(successful: Boolean) {
        val status = if (successful) "completed" else "failed"
        // Toggles membership. Starting from an empty list, selecting successful gives [completed],
        // and selecting it again gives [] again.
        statuses = if (status in statuses) statuses - status else statuses + status
        filterState.value = FilterState.StatusFilterLoaded(statuses)
        reload()
    }

    /**
     * Entries without an id, such as a "no program" entry, are sent as -1.
     */
    fun onProgramsSelected(programs: List<TaskProgram>) {
        // Selection comes from each entry's isChecked flag, and the full list is republished so
        // the picker shows the same check marks.
        val selected = programs.filter { it.isChecked }
        programsState.value = ProgramsState.ProgramsLoaded(programs)
        filterState.value = FilterState.ProgramFilterLoaded(selected)
        programIds = selected.map { it.id ?: -1 }
        reload()
    }

    fun onTagsSelected(tags: List<Tag>) {
        val selected = tags.filter { it.isChecked }
        tagsState.value = TagsState.UserTasksLoadedWithTags(tags)
        filterState.value = FilterState.TagFilterLoaded(selected)
        tagIds = selected.map { it.id ?: -1 }
        reload()
    }

    fun loadMore() {
        // Skips when the last page came back empty or a fetch is still running. fetchTasks moves
        // page back down by one if this fetch fails.
        if (!isEndOfTasks && !isLoading) {
            page += 1
            fetchTasks(false)
        }
    }

    private fun reload() {
        page = 1
        isEndOfTasks = false
        // A new list instance is used rather than clear(), so a list already handed out in an
        // earlier TaskListReady is not emptied.
        userTasks = mutableListOf()
        fetchTasks(true)
    }

    private fun fetchTasks(showLoading: Boolean) {
        // Only a reload posts the loading state; a next-page fetch keeps the last posted state
        // until its result arrives.
        if (showLoading) taskState.value = TaskState.TaskLoading
        isLoading = true
        val request = ++requestId
        viewModelScope.launch {
            val result = getUserTaskListHistory.execute(page, statuses, programIds, tagIds)
            // A newer fetch started meanwhile, so this result belongs to an old page or to old
            // filters. isLoading stays set because the newer fetch resets it.
            if (request != requestId) return@launch
            isLoading = false
            // Undoes loadMore's increment so the same page is asked for again next time; a failed
            // reload leaves page at 1.
            if (result !is ExecutionResult.Success && !showLoading) page -= 1
            when (result) {
                is ExecutionResult.Success -> {
                    // The loader item at the end asks the list for the next page when it is shown.
                    userTasks.removeAll { it.userTaskItemType == "loader_tasks_tag" }
                    userTasks.addAll(result.data)
                    // Example: page 1 returns 20 tasks, so the list holds those 20 tasks and a
                    // loader. If page 2 then returns none, the loader is removed, isEndOfTasks
                    // becomes true and no loader is added back.
                    isEndOfTasks = result.data.isEmpty()
                    if (!isEndOfTasks) userTasks.add(UserTask(userTaskItemType = "loader_tasks_tag"))
                    taskState.value = TaskState.TaskListReady(userTasks)
                }
                is ExecutionResult.ApiError -> taskState.value = TaskState.TaskError(result.modifiedResponse ?: "")
                is ExecutionResult.NetworkError -> taskState.value = TaskState.TaskError(result.errorMessage ?: "")
            }
        }
    }

    private fun fetchPrograms() = viewModelScope.launch {
        programsState.value = ProgramsState.ProgramsLoading
        when (val result = getTaskPrograms.execute()) {
            is ExecutionResult.Success -> {
                // Checks the programs whose id was preselected through handleExtras. The program
                // filter state is set only when at least one of them matched.
                val programs = result.data.map { it.copy(isChecked = it.id in programIds) }
                programsState.value = ProgramsState.ProgramsLoaded(programs)
                val selected = programs.filter { it.isChecked }
                if (selected.isNotEmpty()) filterState.value = FilterState.ProgramFilterLoaded(selected)
            }
            is ExecutionResult.ApiError -> programsState.value = ProgramsState.ProgramsError(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> programsState.value = ProgramsState.ProgramsError(result.errorMessage ?: "")
        }
    }

    private fun fetchTags() = viewModelScope.launch {
        // Published before the request so the picker can show progress. The second assignment
        // replaces it with the tags or with an error message, which is empty when the result
        // carries none.
        tagsState.value = TagsState.UserTasksLoading
        tagsState.value = when (val result = getTagsUseCase.execute()) {
            is ExecutionResult.Success -> TagsState.UserTasksLoadedWithTags(result.data)
            is ExecutionResult.ApiError -> TagsState.UserTasksError(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> TagsState.UserTasksError(result.errorMessage ?: "")
        }
    }
}
