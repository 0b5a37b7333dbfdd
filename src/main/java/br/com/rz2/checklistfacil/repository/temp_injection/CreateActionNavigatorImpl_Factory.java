/*
 * Dagger factory for the dependency-free CreateActionNavigatorImpl; create returns one shared
 * factory, and each get builds a fresh navigator.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

public final class CreateActionNavigatorImpl_Factory implements Factory<CreateActionNavigatorImpl> {
  @Override
  public CreateActionNavigatorImpl get() {
    return newInstance();
  }

  public static CreateActionNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateActionNavigatorImpl newInstance() {
    return new CreateActionNavigatorImpl();
  }

  /**
   * The nested class defers creating INSTANCE until create first touches it; the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    private static final CreateActionNavigatorImpl_Factory INSTANCE = new CreateActionNavigatorImpl_Factory();
  }
}
