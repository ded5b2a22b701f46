/*
 * Binds SSOAuthRepository to SSOAuthRepositoryImpl, and both constructor arguments come from Koin,
 * inferred from the parameter types.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository
import com.evrinex.data.auth.ssoAuth.SSOAuthRepositoryImpl
import org.koin.core.definition.Definition

val SSOAuthRepositoryDefinition: Definition<SSOAuthRepository> = { SSOAuthRepositoryImpl(get(), get()) }
