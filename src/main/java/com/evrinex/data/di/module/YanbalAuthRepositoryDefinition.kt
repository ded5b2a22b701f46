/*
 * Binds YanbalAuthRepository to YanbalAuthRepositoryImpl, whose two constructor parameters Koin
 * fills through type-inferred get() calls.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.data.auth.yanbal.repository.YanbalAuthRepositoryImpl
import org.koin.core.definition.Definition

val YanbalAuthRepositoryDefinition: Definition<YanbalAuthRepository> = { YanbalAuthRepositoryImpl(get(), get()) }
