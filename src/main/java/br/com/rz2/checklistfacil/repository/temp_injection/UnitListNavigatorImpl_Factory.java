/*
 * Supplies UnitListNavigatorImpl objects through one shared factory kept in a holder class, and
 * each get builds a new navigator with the no-argument constructor.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

public final class UnitListNavigatorImpl_Factory implements Factory<UnitListNavigatorImpl> {
  @Override
  public UnitListNavigatorImpl get() {
    return newInstance();
  }

  public static UnitListNavigatorImpl_Factory create() {
    // The holder class loads on its first use, so the single factory is created once, without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static UnitListNavigatorImpl newInstance() {
    return new UnitListNavigatorImpl();
  }

  private static final class InstanceHolder {
    private static final UnitListNavigatorImpl_Factory INSTANCE = new UnitListNavigatorImpl_Factory();
  }
}
