/*
 * Exposes CatalogueCacheImpl under the CatalogueCache type, pulling its two dependencies from the
 * Koin scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.translate.cache.CatalogueCache
import com.evrinex.data.translate.cache.CatalogueCacheImpl
import org.koin.core.definition.Definition

val CatalogueCacheDefinition: Definition<CatalogueCache> = { CatalogueCacheImpl(get(), get()) }
