/*
 * Provides the base URL string from HttpClientModule, checked with NullChecks.checkNotNull.
 */
package com.evrinex.data.di.module;

import checks.NullChecks;

import di.InstanceProvider;

public final class HttpClientModule_ProvideBaseUrlFactory implements InstanceProvider<String> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideBaseUrlFactory(HttpClientModule module) {
    this.module = module;
  }

  /**
   * Each get() goes back to the module, which asks its bridge again, so a changed bridge value
   * shows up in later calls.
   */
  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static HttpClientModule_ProvideBaseUrlFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(HttpClientModule instance) {
    return NullChecks.checkNotNull(instance.provideBaseUrl());
  }
}
