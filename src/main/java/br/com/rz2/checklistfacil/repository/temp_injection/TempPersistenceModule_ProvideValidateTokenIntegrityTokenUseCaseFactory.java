/*
 * Supplies an IntegrityTokenVerifier that TempPersistenceModule builds from a TokenSource. get()
 * takes a TokenSource from the provider and passes it to the static
 * provideValidateTokenIntegrityTokenUseCase, which invokes the module method of the same name and
 * null-checks its result.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.security.integrity.IntegrityTokenVerifier;

import app.token.TokenSource;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideValidateTokenIntegrityTokenUseCaseFactory implements Factory<IntegrityTokenVerifier> {
  private final TempPersistenceModule module;

  /**
   * Yields the TokenSource that is the module method's only input, fetched anew on each get().
   */
  private final Provider<TokenSource> repositoryProvider;

  public TempPersistenceModule_ProvideValidateTokenIntegrityTokenUseCaseFactory(
      TempPersistenceModule module, Provider<TokenSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntegrityTokenVerifier get() {
    return provideValidateTokenIntegrityTokenUseCase(module, repositoryProvider.get());
  }

  public static TempPersistenceModule_ProvideValidateTokenIntegrityTokenUseCaseFactory create(
      TempPersistenceModule module, Provider<TokenSource> repositoryProvider) {
    return new TempPersistenceModule_ProvideValidateTokenIntegrityTokenUseCaseFactory(module, repositoryProvider);
  }

  public static IntegrityTokenVerifier provideValidateTokenIntegrityTokenUseCase(
      TempPersistenceModule module, TokenSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideValidateTokenIntegrityTokenUseCase(repository));
  }
}
