/*
 * Loads a user's grouped tasks and featured tasks on IO coroutines and publishes them through
 * LiveData; any network or API failure goes to the error message instead. Featured tasks are
 * wrapped into one expanded group under a translated title. When a task screen returns an intent,
 * the changed task is replaced in, or removed from, the cached group list at its reported
 * position. Call loadSelectedCommunity before fetchTasks so that both requests use the chosen
 * community.
 */
package app.community.featured

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.notifyChange
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.task.refactor.interactor.GetFeaturedUserTasksUseCase
import com.evrinex.core.task.refactor.interactor.GetGroupedUserTasksUseCase
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserTaskGrouped
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import com.senegence.android.senedots.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TasksViewModel(
    private val translationManager: TranslationsManager,
    private val getTagsUseCase: GetTagsUseCase,
    private val getGroupedUserTasksUseCase: GetGroupedUserTasksUseCase,
    private val getFeaturedUserTasksUseCase: GetFeaturedUserTasksUseCase,
) : CoroutineViewModel() {
    private val errorMessage = MutableLiveData<String>()
    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    private val mutableGroupedTasks = MutableLiveData<List<UserTaskGrouped>>()
    val groupedTasks: LiveData<List<UserTaskGrouped>> = mutableGroupedTasks

    private val mutableFeaturedTasks = MutableLiveData<List<UserTaskGrouped>>()
    val featuredTasks: LiveData<List<UserTaskGrouped>> = mutableFeaturedTasks

    private var selectedCommunityId: Int? = null

    /**
     * The two fetches run as separate coroutines, so the grouped and featured results can arrive
     * in either order.
     */
    fun fetchTasks(isForceUpdate: Boolean) {
        fetchGroupedTasks(isForceUpdate)
        fetchFeaturedTasks()
    }

    fun onIntentReceived(intent: Intent?) {
        intent?.extras?.let { extras ->
            // The task may arrive as the legacy serializable model; it is used only when no parcelable task is present
            val legacyTask = extras.getSerializable("user_task_extra") as? com.evrinex.core.task.model.UserTask
            val userTask = extras.getParcelable<UserTask>("user_task_extra")
                ?: legacyTask?.toRefactoredModel()
                ?: return
            // If the position extra is absent, getInt returns 0, which would patch the first task.
            val position = extras.getInt("selected_user_task_position_extra")
            // The -1 default only matches a grouped program whose id is -1; otherwise
            // updateGroupedTask finds no group and does nothing.
            val programId = extras.getInt("program_id_extra", -1)

            when {
                // Only the presence of the key matters here, not its value.
                intent.hasExtra("is_from_featured_block_extra") -> updateFeaturedTask(userTask, position)
                else -> updateGroupedTask(userTask, position, programId)
            }
        }
    }

    fun loadSelectedCommunity(bundle: Bundle? = null) {
        // The value -1 means the key is absent, so a null bundle or a bundle without the key keeps
        // the previous community.
        bundle?.getInt("selected_community_extra_id", -1)?.let { if (it != -1) selectedCommunityId = it }
    }

    private fun fetchGroupedTasks(isForceUpdate: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // Grouped tasks are requested only after the tags succeed; a tag failure posts its error
        // and skips the task request.
        getTagsUseCase.execute().apply {
            processResult(this) {
                getGroupedUserTasksUseCase(isForceUpdate, selectedCommunityId).apply {
                    processResult(this) { tasks ->
                        mutableGroupedTasks.postValue(tasks)
                    }
                }
            }
        }
    }

    private fun fetchFeaturedTasks() = viewModelScope.launch(Dispatchers.IO) {
        getFeaturedUserTasksUseCase(selectedCommunityId).apply {
            processResult(this) { tasks -> displayFeaturedTasks(tasks) }
        }
    }

    private fun updateGroupedTask(updatedTask: UserTask, position: Int, programId: Int) {
        val groupedTask = groupedTasks.value?.find { it.taskProgram?.id == programId } ?: return
        val task = groupedTask.combinedTaskList ?: return
        val tasks = task.toMutableList()
        // A completed or failed task leaves the list, while any other status replaces the entry in
        // place. If the position is out of range, runCatching absorbs the error and the list stays
        // unchanged.
        if (updatedTask.status == "completed" || updatedTask.status == "failed") {
            runCatching { tasks.removeAt(position) }
        } else {
            runCatching { tasks[position] = updatedTask }
        }

        groupedTask.combinedTaskList = tasks
        mutableGroupedTasks.notifyChange()
    }

    private fun displayFeaturedTasks(tasks: List<UserTask>) {
        if (tasks.isEmpty()) {
            mutableFeaturedTasks.postValue(emptyList())
            return
        }

        // All featured tasks go into a single group. For example, three tasks give one expanded
        // group with featuredTasksCount 3.
        val taskProgram = TaskProgram(title = translationManager.getTranslationValueByKey(R.string.label_featured_task))
        val featuredTasksCount = tasks.size
        // This flag is set on the same task objects that were passed in.
        tasks.forEach { it.isFromFeaturedBlock = true }
        val groupedTask = UserTaskGrouped(taskProgram = taskProgram, combinedTaskList = tasks, featuredTasksCount = featuredTasksCount, isExpanded = true)
        mutableFeaturedTasks.postValue(listOf(groupedTask))
    }

    private fun updateFeaturedTask(updatedTask: UserTask, position: Int) {
        val groupedTask = mutableFeaturedTasks.value?.firstOrNull() ?: return
        val task = groupedTask.combinedTaskList ?: return
        val tasks = task.toMutableList()
        if (updatedTask.status == "completed" || updatedTask.status == "failed") {
            runCatching { tasks.removeAt(position) }
        } else {
            runCatching { tasks[position] = updatedTask }
        }
        // If the last featured task is removed, an empty list is posted, the same as when there
        // are no featured tasks at all.
        if (tasks.isNotEmpty()) {
            groupedTask.combinedTaskList = tasks
            mutableFeaturedTasks.notifyChange()
        } else {
            mutableFeaturedTasks.postValue(emptyList())
        }
    }

    /**
     * A null error text is posted as an empty string, and any other result type is ignored.
     */
    private suspend fun <T : Any> processResult(result: ExecutionResult<T>, onSuccess: suspend (T) -> Unit) {
        when (result) {
            is ExecutionResult.NetworkError -> errorMessage.postValue(result.errorMessage ?: "")
            is ExecutionResult.ApiError -> errorMessage.postValue(result.modifiedResponse ?: "")
            is ExecutionResult.Success -> onSuccess(result.data)
            else -> Unit
        }
    }
}
