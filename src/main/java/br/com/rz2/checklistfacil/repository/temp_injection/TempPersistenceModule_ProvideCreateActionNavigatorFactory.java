/*
 * Returns the CreateActionNavigator that TempPersistenceModule.provideCreateActionNavigator()
 * builds, using only the module instance passed at construction and no other inputs.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator;

public final class TempPersistenceModule_ProvideCreateActionNavigatorFactory implements Factory<CreateActionNavigator> {
  /**
   * Module queried on each get(), so a new navigator is obtained whenever the module method
   * creates one.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideCreateActionNavigatorFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public CreateActionNavigator get() {
    return provideCreateActionNavigator(module);
  }

  public static TempPersistenceModule_ProvideCreateActionNavigatorFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideCreateActionNavigatorFactory(module);
  }

  public static CreateActionNavigator provideCreateActionNavigator(TempPersistenceModule instance) {
    // Throws NullPointerException if the module supplies null, so consumers never receive a
    // missing navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateActionNavigator());
  }
}
