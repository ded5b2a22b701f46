/*
 * Loads grouped user tasks by calling the repository on the IO dispatcher and returning its
 * ExecutionResult unchanged, and the invoke operator lets callers call the instance like a
 * function.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTaskGrouped
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetGroupedUserTasksUseCase(
    private val userTaskRepository: UserTaskRepository
) {
    suspend operator fun invoke(
        showOnlyActivePrograms: Boolean,
        communityId: Int? = null
    ): ExecutionResult<List<UserTaskGrouped>> = withContext(Dispatchers.IO) {
        // Both arguments are passed as given, and communityId is null when the caller omits it.
        userTaskRepository.getGroupedUserTasks(showOnlyActivePrograms, communityId)
    }
}
