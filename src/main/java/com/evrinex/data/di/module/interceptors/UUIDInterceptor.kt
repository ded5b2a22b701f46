/*
 * Adds a platform header to every request, and a device-token header carrying androidId only when
 * androidId is set, then proceeds with the rebuilt request.
 */
package com.evrinex.data.di.module.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@Instrumented
class UUIDInterceptor : Interceptor {
    /**
     * Assigned from outside this class; while it is null the device-token header is omitted.
     */
    var androidId: String? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("Evrinex-Data-Client-Device-Platform", "Android")
        val androidId = this.androidId
        if (androidId != null) {
            requestBuilder.addHeader("Evrinex-Data-Client-Device-Token", androidId ?: "android_id")
        }
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }
}
