/*
 * Contract for caching the flag reason collection, with checks for presence and expiry and a full
 * wipe.
 */
package com.evrinex.data.flag.cache

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.flag.entity.FlagReasonEntity

interface FlagReasonCache {
    fun cleanAll()
    fun get(): HydraEntityCollection<FlagReasonEntity>?
    fun isCached(): Boolean
    fun isExpired(): Boolean
    fun put(collection: HydraEntityCollection<FlagReasonEntity>)
}
