/*
 * Builds GetUserInfoUseCase objects from a provider of NoRequestUseCase.Configuration and a
 * provider of LoginRepository. create stores the two providers, get resolves them and passes the
 * values to newInstance, and newInstance is the one place that calls the use case constructor.
 */
package br.com.rz2.checklistfacil.update.impl.domain.usecase;

import dagger.internal.Factory;

import app.usecase.NoRequestUseCase;

import br.com.rz2.checklistfacil.update.impl.domain.repository.LoginRepository;

import javax.inject.Provider;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<NoRequestUseCase.Configuration> configurationProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public GetUserInfoUseCase_Factory(Provider<NoRequestUseCase.Configuration> configurationProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // Every call resolves both providers again and constructs a new use case, so if either
    // provider throws, nothing is built.
    return newInstance(configurationProvider.get(), loginRepositoryProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(Provider<NoRequestUseCase.Configuration> configurationProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new GetUserInfoUseCase_Factory(configurationProvider, loginRepositoryProvider);
  }

  public static GetUserInfoUseCase newInstance(NoRequestUseCase.Configuration configuration,
      LoginRepository loginRepository) {
    return new GetUserInfoUseCase(configuration, loginRepository);
  }
}
