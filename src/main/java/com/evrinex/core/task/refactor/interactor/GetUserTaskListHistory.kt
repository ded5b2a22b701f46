/*
 * Fetches one page of history tasks, filtered by status, program and tag lists, by calling the
 * repository on the IO dispatcher and returning its ExecutionResult unchanged.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserTaskListHistory(
    private val userTaskRepository: UserTaskRepository
) {
    suspend fun execute(
        page: Int,
        statuses: List<String>,
        taskPrograms: List<Int>,
        tags: List<Int>
    ): ExecutionResult<List<UserTask>> = withContext(Dispatchers.IO) {
        // Unlike the combined query, this call takes no lock filter.
        userTaskRepository.getHistoryTasks(page, statuses, taskPrograms, tags)
    }
}
