/*
 * Assembles LoginRemoteDataSourceImpl from four dependencies: a LoginApi, an MfaApi, a
 * FirebaseInstanceService and an ErrorLogger. The factory keeps only providers, so none of the
 * four is created while the graph is wired. Each get() resolves all four and passes them to
 * newInstance, which calls the constructor with them in that same order.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import app.login.remote.LoginApi;
import app.login.remote.MfaApi;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;

import app.analytics2.ErrorLogger;

import javax.inject.Provider;

public final class LoginRemoteDataSourceImpl_Factory implements Factory<LoginRemoteDataSourceImpl> {
  private final Provider<LoginApi> loginApiProvider;

  /**
   * Source of the MfaApi passed as the second constructor argument.
   */
  private final Provider<MfaApi> mfaAPiProvider;

  private final Provider<FirebaseInstanceService> firebaseInstanceServiceProvider;

  /**
   * Holds an ErrorLogger provider despite the field name. It feeds the last constructor argument.
   */
  private final Provider<ErrorLogger> logErrorServiceProvider;

  public LoginRemoteDataSourceImpl_Factory(Provider<LoginApi> loginApiProvider,
      Provider<MfaApi> mfaAPiProvider,
      Provider<FirebaseInstanceService> firebaseInstanceServiceProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    this.loginApiProvider = loginApiProvider;
    this.mfaAPiProvider = mfaAPiProvider;
    this.firebaseInstanceServiceProvider = firebaseInstanceServiceProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public LoginRemoteDataSourceImpl get() {
    // Java evaluates these arguments left to right. If a provider throws, later providers are not
    // queried and no data source is built.
    return newInstance(loginApiProvider.get(), mfaAPiProvider.get(), firebaseInstanceServiceProvider.get(), logErrorServiceProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached, unlike the no-dependency factories in
   * this package.
   */
  public static LoginRemoteDataSourceImpl_Factory create(
      Provider<LoginApi> loginApiProvider, Provider<MfaApi> mfaAPiProvider,
      Provider<FirebaseInstanceService> firebaseInstanceServiceProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    return new LoginRemoteDataSourceImpl_Factory(loginApiProvider, mfaAPiProvider, firebaseInstanceServiceProvider, logErrorServiceProvider);
  }

  /**
   * Lets code that already holds the four objects build the data source without any providers.
   */
  public static LoginRemoteDataSourceImpl newInstance(LoginApi loginApi, MfaApi mfaAPi,
      FirebaseInstanceService firebaseInstanceService, ErrorLogger logErrorService) {
    return new LoginRemoteDataSourceImpl(loginApi, mfaAPi, firebaseInstanceService, logErrorService);
  }
}
