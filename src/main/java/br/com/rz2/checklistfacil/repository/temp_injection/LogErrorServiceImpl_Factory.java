/*
 * Creates LogErrorServiceImpl objects, which need no dependencies. All callers of create() share
 * one factory, while each get() returns a fresh service.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

public final class LogErrorServiceImpl_Factory implements Factory<LogErrorServiceImpl> {
  @Override
  public LogErrorServiceImpl get() {
    return newInstance();
  }

  public static LogErrorServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogErrorServiceImpl newInstance() {
    return new LogErrorServiceImpl();
  }

  /**
   * Holder class idiom: the JVM initializes INSTANCE lazily and exactly once, on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final LogErrorServiceImpl_Factory INSTANCE = new LogErrorServiceImpl_Factory();
  }
}
