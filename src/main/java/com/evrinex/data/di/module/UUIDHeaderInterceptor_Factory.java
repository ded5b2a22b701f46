/*
 * Supplies UUIDInterceptor instances, which need no constructor arguments, through the same
 * shared-holder factory pattern as the other no-argument factories.
 */
package com.evrinex.data.di.module;

import com.evrinex.data.di.module.interceptors.UUIDInterceptor;

import di.InstanceProvider;

public final class UUIDHeaderInterceptor_Factory implements InstanceProvider<UUIDInterceptor> {
  @Override
  public UUIDInterceptor get() {
    return newInstance();
  }

  /**
   * The holder keeps one shared factory. Every get() still returns a new UUIDInterceptor.
   */
  public static UUIDHeaderInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Direct constructor call used by get(); code that already holds no provider can call it without
   * going through a factory.
   */
  public static UUIDInterceptor newInstance() {
    return new UUIDInterceptor();
  }

  private static final class InstanceHolder {
    private static final UUIDHeaderInterceptor_Factory INSTANCE = new UUIDHeaderInterceptor_Factory();
  }
}
