/*
 * Provides the module's ErrorLogger as an injectable Factory. The static helper wraps the module
 * call in a null check. The login factory in this package receives this logger through a Provider.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.analytics2.ErrorLogger;

public final class TempPersistenceModule_ProvideLogErrorServiceFactory implements Factory<ErrorLogger> {
  /**
   * The module is consulted each time get() runs; this class does no caching.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideLogErrorServiceFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public ErrorLogger get() {
    return provideLogErrorService(module);
  }

  public static TempPersistenceModule_ProvideLogErrorServiceFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideLogErrorServiceFactory(module);
  }

  public static ErrorLogger provideLogErrorService(TempPersistenceModule instance) {
    // A null logger from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLogErrorService());
  }
}
