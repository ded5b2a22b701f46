/*
 * Fetches a single task program by id, moving the synchronous repository call onto the IO
 * dispatcher and returning its result unchanged; callers use execute rather than invoke.
 */
package com.evrinex.core.program.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTaskProgramById(
    private val taskProgramsRepository: TaskProgramsRepository
) {
    suspend fun execute(id: Int): ExecutionResult<TaskProgram> = withContext(Dispatchers.IO) {
        taskProgramsRepository.getTaskProgramById(id)
    }
}
