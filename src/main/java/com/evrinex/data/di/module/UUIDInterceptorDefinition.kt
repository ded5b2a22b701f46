/*
 * Creates a UUIDInterceptor with no arguments, so it needs nothing from the Koin container.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.UUIDInterceptor
import org.koin.core.definition.Definition

val UUIDInterceptorDefinition: Definition<UUIDInterceptor> = { UUIDInterceptor() }
