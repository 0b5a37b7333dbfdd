package br.com.rz2.checklistfacil.data_repository.repository.login;

import Dh.d_2;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.login.RemoteLoginDataSource;

import fj.a_2;

/**
 * Builds LoginRepositoryImpl from a provider of the remote login source, and each get call returns
 * a separate repository.
 */
public final class LoginRepositoryImpl_Factory implements d_2<LoginRepositoryImpl> {
  private final a_2<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  public LoginRepositoryImpl_Factory(
      a_2<RemoteLoginDataSource> remoteLoginDataSourceProvider) {
    this.remoteLoginDataSourceProvider = remoteLoginDataSourceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // The remote data source is fetched from the provider per call, and nothing is held between
    // calls.
    return newInstance(remoteLoginDataSourceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      a_2<RemoteLoginDataSource> remoteLoginDataSourceProvider) {
    return new LoginRepositoryImpl_Factory(remoteLoginDataSourceProvider);
  }

  /**
   * Direct construction for callers that already hold a RemoteLoginDataSource.
   */
  public static LoginRepositoryImpl newInstance(RemoteLoginDataSource remoteLoginDataSource) {
    return new LoginRepositoryImpl(remoteLoginDataSource);
  }
}
