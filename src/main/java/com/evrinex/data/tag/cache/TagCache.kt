/*
 * Contract for storing one tag collection locally: write, read, check presence and expiry, and
 * clear.
 */
package com.evrinex.data.tag.cache

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.tag.entity.TagEntity

interface TagCache {

    fun cleanAll()

    fun get(): HydraEntityCollection<TagEntity>?

    fun isCached(): Boolean

    fun isExpired(): Boolean

    fun put(collection: HydraEntityCollection<TagEntity>)
}
