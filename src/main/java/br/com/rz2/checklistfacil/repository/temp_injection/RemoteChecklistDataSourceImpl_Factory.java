/*
 * Constructs RemoteChecklistDataSourceImpl, which takes no arguments. create() hands out one
 * shared factory, and get() returns a new data source each time.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

public final class RemoteChecklistDataSourceImpl_Factory implements Factory<RemoteChecklistDataSourceImpl> {
  @Override
  public RemoteChecklistDataSourceImpl get() {
    return newInstance();
  }

  public static RemoteChecklistDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteChecklistDataSourceImpl newInstance() {
    return new RemoteChecklistDataSourceImpl();
  }

  /**
   * Lazy, once-only initialization of the shared factory, provided by JVM class loading.
   */
  private static final class InstanceHolder {
    private static final RemoteChecklistDataSourceImpl_Factory INSTANCE = new RemoteChecklistDataSourceImpl_Factory();
  }
}
