package com.evrinex.data.di.module;

import di.InstanceProvider;

public final class UUIDHeaderInterceptor_Factory implements InstanceProvider<UUIDHeaderInterceptor> {
  @Override
  public UUIDHeaderInterceptor get() {
    return newInstance();
  }

  /**
   * The holder keeps one shared factory. Every get() still returns a new UUIDHeaderInterceptor.
   */
  public static UUIDHeaderInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UUIDHeaderInterceptor newInstance() {
    return new UUIDHeaderInterceptor();
  }

  private static final class InstanceHolder {
    private static final UUIDHeaderInterceptor_Factory INSTANCE = new UUIDHeaderInterceptor_Factory();
  }
}
