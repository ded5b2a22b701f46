/*
 * Serves task programs from TaskProgramCache while it holds a fresh list, and otherwise from
 * EvrinexService. A list fetched from the server is cached before it is converted. A program
 * fetched by id is not cached.
 */
package com.evrinex.data.program.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.program.refactor.cache.TaskProgramCache
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

class TaskProgramsRepositoryImpl(
    private val taskProgramCache: TaskProgramCache,
    private val service: EvrinexService
) : TaskProgramsRepository {

    override fun getTaskPrograms(): ExecutionResult<List<TaskProgram>> {
        getCachedPrograms()?.let { return ExecutionResult.Success(it) }
        return apiCall { service.getTaskPrograms() }
            .toResource { data ->
                taskProgramCache.put(data)
                data.hydraCollection.map(TaskProgramEntity::toModel)
            }
    }

    /**
     * A program missing from the cached list is asked from the server, which answers with an error
     * when the user has no access to it.
     */
    override fun getTaskProgramById(id: Int): ExecutionResult<TaskProgram> {
        // Looks the program up by id in the cached list; an empty list or no match falls through
        // to the server.
        getCachedPrograms()?.firstOrNull { it.id == id }?.let { return ExecutionResult.Success(it) }
        return apiCall { service.getTaskProgramById(id) }
            .toResource(TaskProgramEntity::toModel)
    }

    /**
     * isCached comes first because isExpired also deletes an expired row. get can still give null
     * for JSON that cannot be parsed, and the callers then go to the server.
     */
    private fun getCachedPrograms(): List<TaskProgram>? =
        if (taskProgramCache.isCached() && !taskProgramCache.isExpired()) {
            taskProgramCache.get()?.hydraCollection?.map(TaskProgramEntity::toModel)
        } else null
}
