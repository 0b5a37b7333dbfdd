/*
 * Stateless Dagger Factory that returns a new RoutesViewModel on every get; create hands out one
 * shared instance kept in a holder class that is loaded on the first call.
 */
package br.com.rz2.checklistfacil.viewmodel;

import dagger.internal.Factory;

public final class RoutesViewModel_Factory implements Factory<RoutesViewModel> {
  @Override
  public RoutesViewModel get() {
    return newInstance();
  }

  public static RoutesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoutesViewModel newInstance() {
    return new RoutesViewModel();
  }

  private static final class InstanceHolder {
    private static final RoutesViewModel_Factory INSTANCE = new RoutesViewModel_Factory();
  }
}
