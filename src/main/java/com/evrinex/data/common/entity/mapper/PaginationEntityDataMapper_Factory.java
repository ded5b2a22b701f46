/*
 * Hands out new PaginationEntityDataMapper objects, which need no dependencies.
 */
package com.evrinex.data.common.entity.mapper;

import di.InstanceProvider;

public final class PaginationEntityDataMapper_Factory implements InstanceProvider<PaginationEntityDataMapper> {
  @Override
  public PaginationEntityDataMapper get() {
    return newInstance();
  }

  /**
   * The nested holder class is initialised on first use, so every create() call returns the same
   * factory while each get() still builds a new mapper.
   */
  public static PaginationEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaginationEntityDataMapper newInstance() {
    return new PaginationEntityDataMapper();
  }

  private static final class InstanceHolder {
    private static final PaginationEntityDataMapper_Factory INSTANCE = new PaginationEntityDataMapper_Factory();
  }
}
