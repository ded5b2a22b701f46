/*
 * Provides FirebaseRepositoryImpl as FirebaseRepository, needing just one dependency resolved from
 * the Koin scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.firebase.repository.FirebaseRepository
import com.evrinex.data.firebase.repository.FirebaseRepositoryImpl
import org.koin.core.definition.Definition

val FirebaseRepositoryDefinition: Definition<FirebaseRepository> = {
    FirebaseRepositoryImpl(get())
}
