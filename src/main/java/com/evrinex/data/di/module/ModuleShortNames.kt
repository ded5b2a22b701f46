package com.evrinex.data.di.module

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

internal fun Module.f(factory: InstanceFactory<*>) = indexPrimaryType(factory)

internal fun Module.e(): Boolean = KoinModuleAccess.createdAtStart(this)

internal fun Module.g(factory: InstanceFactory<*>) = prepareForCreationAtStart(factory as org.koin.core.instance.SingleInstanceFactory<*>)
