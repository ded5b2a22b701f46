/*
 * Supplies the logging interceptor made by HttpClientModule, passed through
 * NullChecks.checkNotNull.
 */
package com.evrinex.data.di.module;

import okhttp3.logging.HttpLoggingInterceptor;

import checks.NullChecks;

import di.InstanceProvider;

public final class HttpClientModule_ProvideHttpLoggingInterceptorFactory implements InstanceProvider<HttpLoggingInterceptor> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideHttpLoggingInterceptorFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static HttpClientModule_ProvideHttpLoggingInterceptorFactory create(
      HttpClientModule module) {
    return new HttpClientModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /**
   * Needs no other inputs; each call yields a new interceptor set to Level.NONE that writes
   * through Log.v under the module's TAG once its level is raised.
   */
  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(HttpClientModule instance) {
    return NullChecks.checkNotNull(instance.provideHttpLoggingInterceptor());
  }
}
