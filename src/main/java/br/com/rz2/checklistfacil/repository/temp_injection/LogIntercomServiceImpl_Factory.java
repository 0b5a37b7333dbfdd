/*
 * Makes LogIntercomServiceImpl objects without dependencies. One lazily created factory is shared
 * across create() callers, and every get() constructs a new service.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

public final class LogIntercomServiceImpl_Factory implements Factory<LogIntercomServiceImpl> {
  @Override
  public LogIntercomServiceImpl get() {
    return newInstance();
  }

  public static LogIntercomServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogIntercomServiceImpl newInstance() {
    return new LogIntercomServiceImpl();
  }

  /**
   * The class loader creates this single factory on first access to the holder.
   */
  private static final class InstanceHolder {
    private static final LogIntercomServiceImpl_Factory INSTANCE = new LogIntercomServiceImpl_Factory();
  }
}
