/*
 * Declares the synchronous task program lookups that GetTaskPrograms and GetTaskProgramById move
 * onto the IO dispatcher.
 */
package com.evrinex.core.program.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram

interface TaskProgramsRepository {

    fun getTaskPrograms(): ExecutionResult<List<TaskProgram>>

    fun getTaskProgramById(id: Int): ExecutionResult<TaskProgram>
}
