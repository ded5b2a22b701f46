package com.evrinex.data.task.refactor.entity

import com.evrinex.data.common.entity.HydraEntityCollection

/**
 * The last grouped tasks answer, with the request it answered.
 */
data class GroupedUserTasksCacheEntity(
    val requestKey: String,
    val collection: HydraEntityCollection<UserTaskGroupedEntity>
)
