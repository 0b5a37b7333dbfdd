/*
 * Supplies a UnitListNavigator straight from TempPersistenceModule with no other dependency. The
 * factory therefore holds only the module, and get() simply calls the static
 * provideUnitListNavigator.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unitlist.UnitListNavigator;

public final class TempPersistenceModule_ProvideUnitListNavigatorFactory implements Factory<UnitListNavigator> {
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideUnitListNavigatorFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public UnitListNavigator get() {
    return provideUnitListNavigator(module);
  }

  public static TempPersistenceModule_ProvideUnitListNavigatorFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideUnitListNavigatorFactory(module);
  }

  public static UnitListNavigator provideUnitListNavigator(TempPersistenceModule module) {
    // A null from the module leads to NullPointerException, not a null navigator.
    return Preconditions.checkNotNullFromProvides(module.provideUnitListNavigator());
  }
}
