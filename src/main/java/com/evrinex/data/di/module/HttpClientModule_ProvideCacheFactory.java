/*
 * Provides the HTTP disk cache by calling HttpClientModule.provideCache with a Context fetched
 * from the provider on each get(), then passing the result through NullChecks.checkNotNull.
 */
package com.evrinex.data.di.module;

import android.content.Context;

import okhttp3.Cache;

import checks.NullChecks;

import di.InstanceProvider;

public final class HttpClientModule_ProvideCacheFactory implements InstanceProvider<Cache> {
  private final HttpClientModule module;

  private final InstanceProvider<Context> contextProvider;

  public HttpClientModule_ProvideCacheFactory(HttpClientModule module,
      InstanceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }

  public static HttpClientModule_ProvideCacheFactory create(HttpClientModule module,
      InstanceProvider<Context> contextProvider) {
    return new HttpClientModule_ProvideCacheFactory(module, contextProvider);
  }

  /**
   * The module builds a new Cache object on every call; for a given Context the evrinex-http-cache
   * directory is the same, so repeated calls give separate Cache instances over one folder.
   */
  public static Cache provideCache(HttpClientModule instance, Context context) {
    return NullChecks.checkNotNull(instance.provideCache(context));
  }
}
