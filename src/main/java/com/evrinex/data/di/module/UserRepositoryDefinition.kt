/*
 * Supplies UserRepositoryImpl for injections of UserRepositoryNew, resolving both constructor
 * arguments through Koin.
 */
package com.evrinex.data.di.module

import com.evrinex.core.user.repository.UserRepositoryNew
import com.evrinex.data.user.repository.UserRepositoryImpl
import org.koin.core.definition.Definition

val UserRepositoryDefinition: Definition<UserRepositoryNew> = {
    UserRepositoryImpl(get(), get())
}
