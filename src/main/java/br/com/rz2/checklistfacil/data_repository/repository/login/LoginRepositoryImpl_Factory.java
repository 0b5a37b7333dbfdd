/*
 * Supplies LoginRepositoryImpl to Dagger, building it from a RemoteLoginDataSource taken from the
 * stored provider.
 */
package br.com.rz2.checklistfacil.data_repository.repository.login;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.login.RemoteLoginDataSource;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  public LoginRepositoryImpl_Factory(
      Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider) {
    this.remoteLoginDataSourceProvider = remoteLoginDataSourceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // The remote data source is requested only here, so each call builds a new repository around
    // whatever instance the provider returns at that moment.
    return newInstance(remoteLoginDataSourceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider) {
    return new LoginRepositoryImpl_Factory(remoteLoginDataSourceProvider);
  }

  /**
   * Lets callers build the repository directly from a data source they already have.
   */
  public static LoginRepositoryImpl newInstance(RemoteLoginDataSource remoteLoginDataSource) {
    return new LoginRepositoryImpl(remoteLoginDataSource);
  }
}
