/*
 * Produces a fresh Serializer from every get() call, as it needs no input, while create() always
 * yields the single factory stored in the InstanceHolder nested class.
 */
package com.evrinex.data.common.serializer;

import di.InstanceProvider;

public final class Serializer_Factory implements InstanceProvider<Serializer> {
  @Override
  public Serializer get() {
    return newInstance();
  }

  public static Serializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Serializer newInstance() {
    return new Serializer();
  }

  private static final class InstanceHolder {
    private static final Serializer_Factory INSTANCE = new Serializer_Factory();
  }
}
