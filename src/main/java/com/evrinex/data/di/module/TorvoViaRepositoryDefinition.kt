/*
 * Provides TorvoViaRepositoryImpl as TorvoViaRepository, with its one constructor dependency
 * resolved through Koin.
 */
package com.evrinex.data.di.module

import com.evrinex.core.torvovia.repository.TorvoViaRepository
import com.evrinex.data.torvovia.repository.TorvoViaRepositoryImpl
import org.koin.core.definition.Definition

val TorvoViaRepositoryDefinition: Definition<TorvoViaRepository> = { TorvoViaRepositoryImpl(get()) }
