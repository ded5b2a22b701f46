/*
 * Binds AuthRepository to AuthRepositoryImpl, whose two constructor dependencies Koin resolves
 * through get() when the definition runs.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.data.auth.defaultAuth.repository.AuthRepositoryImpl
import org.koin.core.definition.Definition

val AuthRepositoryDefinition: Definition<AuthRepository> = { AuthRepositoryImpl(get(), get()) }
