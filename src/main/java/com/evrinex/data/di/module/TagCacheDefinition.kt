/*
 * Creates TagCacheImpl for the TagCache type using two Koin-resolved dependencies.
 */
package com.evrinex.data.di.module

import com.evrinex.data.tag.cache.TagCache
import com.evrinex.data.tag.cache.TagCacheImpl
import org.koin.core.definition.Definition

val TagCacheDefinition: Definition<TagCache> = { TagCacheImpl(get(), get()) }
