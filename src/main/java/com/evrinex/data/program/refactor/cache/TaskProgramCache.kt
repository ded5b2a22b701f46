/*
 * Contract for a one-entry store of the task program collection, whose expiry check callers pair
 * with isCached before get.
 */
package com.evrinex.data.program.refactor.cache

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

interface TaskProgramCache {

    fun cleanAll()

    fun get(): HydraEntityCollection<TaskProgramEntity>?

    fun isCached(): Boolean

    fun isExpired(): Boolean

    fun put(collection: HydraEntityCollection<TaskProgramEntity>)
}
