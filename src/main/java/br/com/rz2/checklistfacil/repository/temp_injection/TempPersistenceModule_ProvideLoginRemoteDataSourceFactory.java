/*
 * Assembles an AuthRepository from four dependencies: LoginApi, MfaApi, FirebaseInstanceService
 * and ErrorLogger. Each comes from its own Provider. get() resolves all four and passes them to
 * the static provideLoginRemoteDataSource. That method calls the module's
 * provideLoginRemoteDataSource and null-checks the repository. The service and logger providers
 * can be wired to the factories for those types in this package, so a single get() here may set
 * off their module calls too.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.login.remote.LoginApi;
import app.login.remote.MfaApi;

import app.auth.AuthRepository;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;

import app.analytics2.ErrorLogger;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideLoginRemoteDataSourceFactory implements Factory<AuthRepository> {
  private final TempPersistenceModule module;

  /**
   * This provider and the three below it are stored as Providers rather than values, so every
   * get() resolves them again and no dependency is fixed at construction.
   */
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<MfaApi> mfaApiProvider;

  private final Provider<FirebaseInstanceService> firebaseInstanceServiceProvider;

  /**
   * Supplies the ErrorLogger passed to the module as its fourth argument.
   */
  private final Provider<ErrorLogger> logErrorServiceProvider;

  /**
   * The constructor and create() take the providers in the same order the module method expects
   * its arguments; reordering them here would mismatch with that method.
   */
  public TempPersistenceModule_ProvideLoginRemoteDataSourceFactory(TempPersistenceModule module,
      Provider<LoginApi> loginApiProvider, Provider<MfaApi> mfaApiProvider,
      Provider<FirebaseInstanceService> firebaseInstanceServiceProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
    this.mfaApiProvider = mfaApiProvider;
    this.firebaseInstanceServiceProvider = firebaseInstanceServiceProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates these arguments left to right, so the providers are resolved as login API,
    // MFA API, instance service, then logger. If one throws, the later ones are not resolved and
    // the module is not called.
    return provideLoginRemoteDataSource(module, loginApiProvider.get(), mfaApiProvider.get(), firebaseInstanceServiceProvider.get(), logErrorServiceProvider.get());
  }

  public static TempPersistenceModule_ProvideLoginRemoteDataSourceFactory create(
      TempPersistenceModule module, Provider<LoginApi> loginApiProvider,
      Provider<MfaApi> mfaApiProvider, Provider<FirebaseInstanceService> firebaseInstanceServiceProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    return new TempPersistenceModule_ProvideLoginRemoteDataSourceFactory(module, loginApiProvider, mfaApiProvider, firebaseInstanceServiceProvider, logErrorServiceProvider);
  }

  public static AuthRepository provideLoginRemoteDataSource(TempPersistenceModule instance,
      LoginApi loginApi, MfaApi mfaApi, FirebaseInstanceService firebaseInstanceService,
      ErrorLogger logErrorService) {
    // Only the assembled repository is null-checked; a null from the module causes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRemoteDataSource(loginApi, mfaApi, firebaseInstanceService, logErrorService));
  }
}
