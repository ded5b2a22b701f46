/*
 * Contract for loading a user's tasks: grouped by program, featured only, and as paged combined or
 * history lists filtered by status, program ids and tag ids, each result wrapped in an
 * ExecutionResult.
 */
package com.evrinex.core.task.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserTaskGrouped

interface UserTaskRepository {

    fun getGroupedUserTasks(showOnlyActivePrograms: Boolean, communityId: Int?): ExecutionResult<List<UserTaskGrouped>>

    fun getFeaturedUserTasks(communityId: Int?): ExecutionResult<List<UserTask>>

    fun getCombinedTasks(
        page: Int,
        statuses: List<String>,
        taskPrograms: List<Int>,
        tags: List<Int>,
        locked: Boolean?
    ): ExecutionResult<List<UserTask>>

    /**
     * Takes the same filters as getCombinedTasks, except locked.
     */
    fun getHistoryTasks(
        page: Int,
        statuses: List<String>,
        taskPrograms: List<Int>,
        tags: List<Int>
    ): ExecutionResult<List<UserTask>>
}
