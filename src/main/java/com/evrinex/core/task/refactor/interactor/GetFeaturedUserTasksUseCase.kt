/*
 * Loads the featured user tasks, optionally for one community, by calling the repository on the IO
 * dispatcher and returning its ExecutionResult unchanged.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFeaturedUserTasksUseCase(
    private val userTaskRepository: UserTaskRepository
) {
    suspend operator fun invoke(
        communityId: Int? = null
    ): ExecutionResult<List<UserTask>> = withContext(Dispatchers.IO) {
        // A null communityId, the default, is passed on as null.
        userTaskRepository.getFeaturedUserTasks(communityId)
    }
}
