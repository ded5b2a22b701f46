/*
 * Module.e reads the module's createdAtStart flag through KoinModuleAccess.
 */
package com.evrinex.data.di.module

import org.koin.core.module.Module

internal fun Module.e(): Boolean = KoinModuleAccess.createdAtStart(this)
