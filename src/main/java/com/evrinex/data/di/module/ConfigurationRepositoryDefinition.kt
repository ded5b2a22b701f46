/*
 * Provides ConfigurationRepositoryImpl behind ConfigurationRepository, and the two get() calls
 * resolve its two constructor parameters in order.
 */
package com.evrinex.data.di.module

import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.data.config.repository.ConfigurationRepositoryImpl
import org.koin.core.definition.Definition

val ConfigurationRepositoryDefinition: Definition<ConfigurationRepository> = { ConfigurationRepositoryImpl(get(), get()) }
