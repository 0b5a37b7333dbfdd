/*
 * Builds LoginRepositoryImpl by resolving a LoginRemoteDataSource from the stored provider at each
 * get() and passing it to the constructor through newInstance. create() only stores the provider,
 * so the remote data source is not resolved until get() runs.
 */
package br.com.rz2.checklistfacil.update.impl.data.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.LoginRemoteDataSource;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  public LoginRepositoryImpl_Factory(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider) {
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(loginRemoteDataSourceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider) {
    return new LoginRepositoryImpl_Factory(loginRemoteDataSourceProvider);
  }

  public static LoginRepositoryImpl newInstance(LoginRemoteDataSource loginRemoteDataSource) {
    return new LoginRepositoryImpl(loginRemoteDataSource);
  }
}
