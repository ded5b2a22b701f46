package com.evrinex.data.badge.cache

import com.evrinex.data.badge.entity.BadgeEntity
import com.evrinex.data.common.entity.HydraEntityCollection

/**
 * Keeps the badges of each user in its own row, whose id is the user id.
 */
interface BadgesCache {
    fun cleanAll()
    fun clear(dbId: Int)
    fun get(dbId: Int): HydraEntityCollection<BadgeEntity>?
    fun isExpired(dbId: Int): Boolean
    fun put(dbId: Int, collection: HydraEntityCollection<BadgeEntity>)
}
