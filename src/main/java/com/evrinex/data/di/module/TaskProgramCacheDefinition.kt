/*
 * Creates TaskProgramCacheImpl, typed as TaskProgramCache, whose two dependencies Koin resolves by
 * type each time this lambda runs.
 */
package com.evrinex.data.di.module

import com.evrinex.data.program.refactor.cache.TaskProgramCache
import com.evrinex.data.program.refactor.cache.TaskProgramCacheImpl
import org.koin.core.definition.Definition

val TaskProgramCacheDefinition: Definition<TaskProgramCache> = { TaskProgramCacheImpl(get(), get()) }
