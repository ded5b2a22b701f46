/*
 * Creates RWUserCacheImpl typed as RWUserCache, fetching its two constructor dependencies from
 * Koin.
 */
package com.evrinex.data.di.module

import com.evrinex.data.user.cache.RWUserCache
import com.evrinex.data.user.cache.RWUserCacheImpl
import org.koin.core.definition.Definition

val RWUserCacheDefinition: Definition<RWUserCache> = { RWUserCacheImpl(get(), get()) }
