/*
 * Exposes the module's BaseUrlBridge as an InstanceProvider, passing it through
 * NullChecks.checkNotNull.
 */
package com.evrinex.data.di.module;

import checks.NullChecks;

import di.InstanceProvider;

public final class HttpClientModule_ProvideBaseUrlBridgeFactory implements InstanceProvider<BaseUrlBridge> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideBaseUrlBridgeFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public BaseUrlBridge get() {
    return provideBaseUrlBridge(module);
  }

  public static HttpClientModule_ProvideBaseUrlBridgeFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideBaseUrlBridgeFactory(module);
  }

  /**
   * Static form used by get(); on every call it returns the bridge held in the module's field, set
   * when the module was constructed.
   */
  public static BaseUrlBridge provideBaseUrlBridge(HttpClientModule instance) {
    return NullChecks.checkNotNull(instance.provideBaseUrlBridge());
  }
}
