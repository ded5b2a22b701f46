/*
 * Provides TagsRepositoryImpl behind TagsRepository, resolving its two constructor parameters from
 * the Koin container.
 */
package com.evrinex.data.di.module

import com.evrinex.core.tag.repository.TagsRepository
import com.evrinex.data.tag.TagsRepositoryImpl
import org.koin.core.definition.Definition

val TagsRepositoryDefinition: Definition<TagsRepository> = { TagsRepositoryImpl(get(), get()) }
