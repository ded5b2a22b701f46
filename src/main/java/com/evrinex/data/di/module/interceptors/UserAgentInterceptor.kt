/*
 * Adds a User-Agent header from the JVM "http.agent" property, or "Android" when that property is
 * unset, to each request; addHeader appends, so a User-Agent already on the request stays
 * alongside it.
 */
package com.evrinex.data.di.module.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@Instrumented
class UserAgentInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("User-Agent", System.getProperty("http.agent") ?: "Android")
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }
}
