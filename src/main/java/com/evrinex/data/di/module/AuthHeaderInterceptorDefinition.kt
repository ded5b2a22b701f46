/*
 * Builds an AuthHeaderInterceptor for Koin, resolving both constructor arguments from the
 * container by their parameter types.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import org.koin.core.definition.Definition

val AuthHeaderInterceptorDefinition: Definition<AuthHeaderInterceptor> = {
    AuthHeaderInterceptor(get(), get())
}
