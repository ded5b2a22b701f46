/*
 * Builds RetrofitServiceCreator objects around an OkHttpClient taken from the injected provider.
 */
package com.evrinex.data.common.network;

import okhttp3.OkHttpClient;

import di.InstanceProvider;

public final class RetrofitServiceCreator_Factory implements InstanceProvider<RetrofitServiceCreator> {
  private final InstanceProvider<OkHttpClient> okHttpClientProvider;

  public RetrofitServiceCreator_Factory(InstanceProvider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The client is fetched when get() runs, so whatever client the provider returns at that moment
   * goes into the new creator; with HttpClientModule_ProvideOkHttpClientFactory as the provider,
   * that is a newly built client.
   */
  @Override
  public RetrofitServiceCreator get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static RetrofitServiceCreator_Factory create(InstanceProvider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitServiceCreator_Factory(okHttpClientProvider);
  }

  public static RetrofitServiceCreator newInstance(OkHttpClient okHttpClient) {
    return new RetrofitServiceCreator(okHttpClient);
  }
}
