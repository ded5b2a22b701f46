/*
 * Creates DBConfigurationReader objects, each wrapping a DBManager obtained from the stored
 * provider when get() is called.
 */
package com.evrinex.data.config.cache;

import com.evrinex.data.common.cache.DBManager;

import di.InstanceProvider;

public final class DBConfigurationReader_Factory implements InstanceProvider<DBConfigurationReader> {
  private final InstanceProvider<DBManager> dbManagerProvider;

  public DBConfigurationReader_Factory(InstanceProvider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DBConfigurationReader get() {
    return newInstance(dbManagerProvider.get());
  }

  public static DBConfigurationReader_Factory create(InstanceProvider<DBManager> dbManagerProvider) {
    return new DBConfigurationReader_Factory(dbManagerProvider);
  }

  /**
   * Takes the DBManager directly, letting code that already built one, for instance through
   * DBManager_Factory.newInstance(context), skip the provider chain.
   */
  public static DBConfigurationReader newInstance(DBManager dbManager) {
    return new DBConfigurationReader(dbManager);
  }
}
