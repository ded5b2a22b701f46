/*
 * Creates CatalogueRepositoryImpl as a CatalogueRepository, and resolution fails at runtime if
 * either dependency type is not registered with Koin.
 */
package com.evrinex.data.di.module

import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.data.translate.repository.CatalogueRepositoryImpl
import org.koin.core.definition.Definition

val CatalogueRepositoryDefinition: Definition<CatalogueRepository> = { CatalogueRepositoryImpl(get(), get()) }
