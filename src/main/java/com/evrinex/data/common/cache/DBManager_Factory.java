/*
 * Supplies DBManager instances built from an Android Context that is fetched from the context
 * provider on every get(); newInstance skips the provider when a Context is already at hand.
 */
package com.evrinex.data.common.cache;

import android.content.Context;

import di.InstanceProvider;

public final class DBManager_Factory implements InstanceProvider<DBManager> {
  private final InstanceProvider<Context> contextProvider;

  public DBManager_Factory(InstanceProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DBManager get() {
    return newInstance(contextProvider.get());
  }

  public static DBManager_Factory create(InstanceProvider<Context> contextProvider) {
    return new DBManager_Factory(contextProvider);
  }

  public static DBManager newInstance(Context context) {
    return new DBManager(context);
  }
}
