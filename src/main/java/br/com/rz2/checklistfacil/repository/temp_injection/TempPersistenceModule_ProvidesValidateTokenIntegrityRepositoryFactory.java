/*
 * Supplies a TokenSource by passing the ValidateTokenDataSource from its provider to the module's
 * providesValidateTokenIntegrityRepository. Its input type is the one the update-unit data-source
 * factory builds.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.token.TokenSource;
import integrity.ValidateTokenDataSource;

public final class TempPersistenceModule_ProvidesValidateTokenIntegrityRepositoryFactory implements Factory<TokenSource> {
  private final TempPersistenceModule module;

  private final Provider<ValidateTokenDataSource> unitRemoteDataSourceProvider;

  public TempPersistenceModule_ProvidesValidateTokenIntegrityRepositoryFactory(
      TempPersistenceModule module,
      Provider<ValidateTokenDataSource> unitRemoteDataSourceProvider) {
    this.module = module;
    this.unitRemoteDataSourceProvider = unitRemoteDataSourceProvider;
  }

  @Override
  public TokenSource get() {
    // The data source is resolved only at this point, once per get, so the chain behind it is
    // built when a TokenSource is first needed.
    return providesValidateTokenIntegrityRepository(module, unitRemoteDataSourceProvider.get());
  }

  public static TempPersistenceModule_ProvidesValidateTokenIntegrityRepositoryFactory create(
      TempPersistenceModule module,
      Provider<ValidateTokenDataSource> unitRemoteDataSourceProvider) {
    return new TempPersistenceModule_ProvidesValidateTokenIntegrityRepositoryFactory(module, unitRemoteDataSourceProvider);
  }

  public static TokenSource providesValidateTokenIntegrityRepository(
      TempPersistenceModule instance, ValidateTokenDataSource unitRemoteDataSource) {
    // If the module returns a null TokenSource, this throws instead of injecting the null.
    return Preconditions.checkNotNullFromProvides(instance.providesValidateTokenIntegrityRepository(unitRemoteDataSource));
  }
}
