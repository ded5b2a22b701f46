/*
 * Fetches one page of combined user tasks: execute hands the page number and filter lists to the
 * repository on the IO dispatcher and returns the repository's ExecutionResult as it is.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCombinedUserTasks(
    private val userTaskRepository: UserTaskRepository
) {
    suspend fun execute(
        page: Int,
        statuses: List<String>,
        taskPrograms: List<Int>,
        tags: List<Int>,
        locked: Boolean?
    ): ExecutionResult<List<UserTask>> = withContext(Dispatchers.IO) {
        // Locked is passed through even when it is null.
        userTaskRepository.getCombinedTasks(page, statuses, taskPrograms, tags, locked)
    }
}
