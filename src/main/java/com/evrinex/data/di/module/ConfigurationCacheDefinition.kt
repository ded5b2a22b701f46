/*
 * Creates ConfigurationCacheImpl for callers that inject ConfigurationCache, with both arguments
 * resolved by Koin type lookup.
 */
package com.evrinex.data.di.module

import com.evrinex.data.config.cache.ConfigurationCache
import com.evrinex.data.config.cache.ConfigurationCacheImpl
import org.koin.core.definition.Definition

val ConfigurationCacheDefinition: Definition<ConfigurationCache> = { ConfigurationCacheImpl(get(), get()) }
