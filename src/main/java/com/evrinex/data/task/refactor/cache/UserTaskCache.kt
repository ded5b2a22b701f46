package com.evrinex.data.task.refactor.cache

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.task.refactor.entity.UserTaskGroupedEntity

interface UserTaskCache {

    fun cleanAll()

    /**
     * Null unless the stored answer was for the same requestKey.
     */
    fun get(requestKey: String): HydraEntityCollection<UserTaskGroupedEntity>?

    fun put(requestKey: String, collection: HydraEntityCollection<UserTaskGroupedEntity>)
}
