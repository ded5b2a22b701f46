/*
 * Supplies the parts of the HTTP stack: the base URL and its bridge, a disk cache, a logging
 * interceptor, and an OkHttpClient that joins them with auth and UUID interceptors. The
 * HttpClientModule_Provide factory classes call these package-private methods and pass each result
 * through NullChecks.checkNotNull.
 */
package com.evrinex.data.di.module;

import com.evrinex.data.di.module.interceptors.UUIDInterceptor;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientModule {
    private BaseUrlBridge baseUrlBridge;
    private static final String TAG = "HttpClientModule";

    public HttpClientModule(BaseUrlBridge baseUrlBridge) {
        this.baseUrlBridge = baseUrlBridge;
    }

    String provideBaseUrl() {
        return baseUrlBridge.getBaseUrl();
    }

    BaseUrlBridge provideBaseUrlBridge() {
        return baseUrlBridge;
    }

    Cache provideCache(Context context) {
        Cache cache = null;
        try {
            // Capacity is 10L * 1024L * 1024L = 10,485,760 bytes; any exception while building the
            // cache is printed and null is returned.
            cache = new Cache(new File(context.getExternalCacheDir(), "evrinex-http-cache"), 10L * 1024L * 1024L); // 10 MB
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.v(TAG, message));
        // With Level.NONE the interceptor logs nothing, so the Log.v callback under TAG only
        // receives messages if this level is raised.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        return interceptor;

    }

    OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor, UUIDInterceptor uuidHeaderInterceptor) {
        // Logging is a network interceptor, so it does not see responses served from the cache.
        // The auth interceptor is read from its bridge on each call and, since application
        // interceptors run in the order added, runs before the UUID interceptor.
        return new OkHttpClient
                .Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(httpLoggingInterceptor)
                .addInterceptor(AuthHeaderInterceptorBridge.INSTANCE.getInterceptor())
                .addInterceptor(uuidHeaderInterceptor)
                .cache(cache)
                .build();
    }
}
