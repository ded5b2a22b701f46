/*
 * Binds TaskProgramsRepository to TaskProgramsRepositoryImpl, and how often this lambda runs
 * depends on how a Koin module registers it.
 */
package com.evrinex.data.di.module

import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import com.evrinex.data.program.refactor.repository.TaskProgramsRepositoryImpl
import org.koin.core.definition.Definition

val TaskProgramsRepositoryDefinition: Definition<TaskProgramsRepository> = { TaskProgramsRepositoryImpl(get(), get()) }
