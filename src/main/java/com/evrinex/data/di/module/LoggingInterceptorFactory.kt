/*
 * Creates the HTTP logging interceptor. It sends each log line to Android's verbose log under the
 * tag "HTTP Logger".
 */
package com.evrinex.data.di.module

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingInterceptorFactory : (
        Scope,
        ParametersHolder,
) -> HttpLoggingInterceptor {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HttpLoggingInterceptor {
        val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor { message: String ->
            Log.v("HTTP Logger", message)
        }
        // At level NONE the interceptor passes requests through without logging anything. Higher
        // levels such as BODY would write full requests and responses to the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        return loggingInterceptor
    }
}
