/*
 * Builds the OkHttpClient by pulling a cache, a logging interceptor and a UUID interceptor from
 * three providers and passing them to HttpClientModule.provideOkHttpClient, which also adds the
 * auth interceptor taken from its bridge. get() fetches from the providers in that order each time
 * it runs. The static provideOkHttpClient lets callers supply the parts directly.
 */
package com.evrinex.data.di.module;

import com.evrinex.data.di.module.interceptors.UUIDInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import checks.NullChecks;

import di.InstanceProvider;

public final class HttpClientModule_ProvideOkHttpClientFactory implements InstanceProvider<OkHttpClient> {
  private final HttpClientModule module;

  private final InstanceProvider<Cache> cacheProvider;

  private final InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final InstanceProvider<UUIDInterceptor> uuidHeaderInterceptorProvider;

  public HttpClientModule_ProvideOkHttpClientFactory(HttpClientModule module,
      InstanceProvider<Cache> cacheProvider, InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider,
      InstanceProvider<UUIDInterceptor> uuidHeaderInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.uuidHeaderInterceptorProvider = uuidHeaderInterceptorProvider;
  }

  /**
   * Every call builds a new OkHttpClient from freshly fetched parts, so two calls give two
   * separate clients unless the caller keeps the first.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cacheProvider.get(), loggingInterceptorProvider.get(), uuidHeaderInterceptorProvider.get());
  }

  public static HttpClientModule_ProvideOkHttpClientFactory create(HttpClientModule module,
      InstanceProvider<Cache> cacheProvider, InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider,
      InstanceProvider<UUIDInterceptor> uuidHeaderInterceptorProvider) {
    return new HttpClientModule_ProvideOkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider, uuidHeaderInterceptorProvider);
  }

  /**
   * The cache becomes OkHttp's response cache, the logging interceptor a network interceptor, and
   * the UUID interceptor an application interceptor placed after the auth one.
   */
  public static OkHttpClient provideOkHttpClient(HttpClientModule instance, Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor, UUIDInterceptor uuidHeaderInterceptor) {
    return NullChecks.checkNotNull(instance.provideOkHttpClient(cache, httpLoggingInterceptor, uuidHeaderInterceptor));
  }
}
