/*
 * Supplies BBodyAuthRepository as BBodyAuthRepositoryImpl, and each get() asks Koin for a
 * dependency matching the constructor parameter's type.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.bbodyAuth.repository.BBodyAuthRepository
import com.evrinex.data.auth.bbodyAuth.BBodyAuthRepositoryImpl
import org.koin.core.definition.Definition

val BBodyAuthRepositoryDefinition: Definition<BBodyAuthRepository> = { BBodyAuthRepositoryImpl(get(), get()) }
