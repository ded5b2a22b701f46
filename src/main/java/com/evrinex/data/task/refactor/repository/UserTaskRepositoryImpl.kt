/*
 * Fetches user tasks from the service and maps entities to core models. Only the grouped list
 * touches the cache: each successful answer is stored under a key built from its arguments, and a
 * network error is answered from that store when the key matches. The featured, combined and
 * history queries go straight to the service and return its result mapped.
 */
package com.evrinex.data.task.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserTaskGrouped
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.entity.UserTaskEntity
import com.evrinex.data.task.refactor.entity.UserTaskGroupedEntity

class UserTaskRepositoryImpl(
    private val userTaskCache: UserTaskCache,
    private val service: EvrinexService
) : UserTaskRepository {

    /**
     * Every answer is stored; without a connection the stored answer to the same request is shown
     * instead of the error.
     */
    override fun getGroupedUserTasks(
        showOnlyActivePrograms: Boolean,
        communityId: Int?
    ): ExecutionResult<List<UserTaskGrouped>> {
        // Example: showOnlyActivePrograms true with no community gives "true/null"; true with
        // community 5 gives "true/5", a different entry.
        val requestKey = "$showOnlyActivePrograms/$communityId"
        val result = apiCall { service.getGroupedUserTasks(showOnlyActivePrograms, communityId) }
            .toResource { data ->
                userTaskCache.put(requestKey, data)
                data.hydraCollection.map(UserTaskGroupedEntity::toModel)
            }
        // Only NetworkError is replaced; other failures, or a network error with no matching
        // stored answer, are returned as they came.
        if (result is ExecutionResult.NetworkError) {
            val cached = userTaskCache.get(requestKey)?.hydraCollection?.map(UserTaskGroupedEntity::toModel)
            if (cached != null) return ExecutionResult.Success(cached)
        }
        return result
    }

    override fun getFeaturedUserTasks(communityId: Int?): ExecutionResult<List<UserTask>> =
        apiCall { service.getFeaturedUserTasks(communityId) }
            .toResource { data -> data.hydraCollection.map(UserTaskEntity::toModel) }

    /**
     * Filter lists and the nullable locked flag are handed to the service unchanged.
     */
    override fun getCombinedTasks(
        page: Int,
        statuses: List<String>,
        taskPrograms: List<Int>,
        tags: List<Int>,
        locked: Boolean?
    ): ExecutionResult<List<UserTask>> =
        apiCall { service.getUserTasks(page, statuses, taskPrograms, tags, locked) }
            .toResource { data -> data.hydraCollection.map(UserTaskEntity::toModel) }

    override fun getHistoryTasks(
        page: Int,
        statuses: List<String>,
        taskPrograms: List<Int>,
        tags: List<Int>
    ): ExecutionResult<List<UserTask>> =
        apiCall { service.getUserTaskHistory(page, statuses, taskPrograms, tags) }
            .toResource { data -> data.hydraCollection.map(UserTaskEntity::toModel) }
}
