/*
 * Stateless Dagger Factory that returns a new UnitViewModel on every get; create hands out one
 * shared instance kept in a holder class that is loaded on the first call.
 */
package br.com.rz2.checklistfacil.viewmodel;

import dagger.internal.Factory;

public final class UnitViewModel_Factory implements Factory<UnitViewModel> {
  @Override
  public UnitViewModel get() {
    return newInstance();
  }

  public static UnitViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnitViewModel newInstance() {
    return new UnitViewModel();
  }

  private static final class InstanceHolder {
    private static final UnitViewModel_Factory INSTANCE = new UnitViewModel_Factory();
  }
}
