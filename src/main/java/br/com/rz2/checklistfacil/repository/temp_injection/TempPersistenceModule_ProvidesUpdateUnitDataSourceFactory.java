/*
 * Supplies a ValidateTokenDataSource through Dagger. On each get it takes an IntegrityApi and an
 * ErrorLogger from their providers and passes them, with the held TempPersistenceModule, to the
 * static providesUpdateUnitDataSource. That method delegates to the module method of the same name
 * and refuses a null result instead of returning it.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics2.ErrorLogger;
import app.integrity.IntegrityApi;
import integrity.ValidateTokenDataSource;

public final class TempPersistenceModule_ProvidesUpdateUnitDataSourceFactory implements Factory<ValidateTokenDataSource> {
  private final TempPersistenceModule module;

  private final Provider<IntegrityApi> validateIntegrityTokenApiProvider;

  private final Provider<ErrorLogger> logErrorServiceProvider;

  public TempPersistenceModule_ProvidesUpdateUnitDataSourceFactory(TempPersistenceModule module,
      Provider<IntegrityApi> validateIntegrityTokenApiProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    this.module = module;
    this.validateIntegrityTokenApiProvider = validateIntegrityTokenApiProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public ValidateTokenDataSource get() {
    // Nothing is cached here. Every call asks both providers and then the module again, so whether
    // callers share one data source is up to those providers and the module.
    return providesUpdateUnitDataSource(module, validateIntegrityTokenApiProvider.get(), logErrorServiceProvider.get());
  }

  /**
   * Only stores the three arguments. No provider is resolved until get is called.
   */
  public static TempPersistenceModule_ProvidesUpdateUnitDataSourceFactory create(
      TempPersistenceModule module, Provider<IntegrityApi> validateIntegrityTokenApiProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    return new TempPersistenceModule_ProvidesUpdateUnitDataSourceFactory(module, validateIntegrityTokenApiProvider, logErrorServiceProvider);
  }

  public static ValidateTokenDataSource providesUpdateUnitDataSource(
      TempPersistenceModule instance, IntegrityApi validateIntegrityTokenApi,
      ErrorLogger logErrorService) {
    // checkNotNullFromProvides throws when the module method returns null, so a null never reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateUnitDataSource(validateIntegrityTokenApi, logErrorService));
  }
}
