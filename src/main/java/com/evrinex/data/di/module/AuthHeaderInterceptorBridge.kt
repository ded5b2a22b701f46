package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands the Koin-held auth interceptor to code built outside Koin.
 */
object AuthHeaderInterceptorBridge : KoinComponent {
    val interceptor: AuthHeaderInterceptor by inject()
}
