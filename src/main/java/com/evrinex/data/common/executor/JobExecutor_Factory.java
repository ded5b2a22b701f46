/*
 * Creates a new JobExecutor on each get(), while create() returns the one shared factory held in
 * the lazily loaded InstanceHolder class rather than a new factory.
 */
package com.evrinex.data.common.executor;

import di.InstanceProvider;

public final class JobExecutor_Factory implements InstanceProvider<JobExecutor> {
  @Override
  public JobExecutor get() {
    return newInstance();
  }

  public static JobExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }

  private static final class InstanceHolder {
    private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();
  }
}
