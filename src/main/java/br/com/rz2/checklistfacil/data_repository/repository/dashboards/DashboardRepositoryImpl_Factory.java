/*
 * Produces DashboardRepositoryImpl objects from a LocalDashboardDataSource and a
 * RemoteDashboardDataSource, each held in a Provider. get() resolves both, local first, and hands
 * them to newInstance.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalDashboardDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteDashboardDataSource;

import javax.inject.Provider;

public final class DashboardRepositoryImpl_Factory implements Factory {
  private final Provider<LocalDashboardDataSource> localDashboardDataSourceProvider;

  /**
   * Paired with the local provider above; both are final and fixed for the life of the factory.
   */
  private final Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider;

  public DashboardRepositoryImpl_Factory(
      Provider<LocalDashboardDataSource> localDashboardDataSourceProvider,
      Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider) {
    this.localDashboardDataSourceProvider = localDashboardDataSourceProvider;
    this.remoteDashboardDataSourceProvider = remoteDashboardDataSourceProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Nothing is cached, so every call resolves both providers again and returns a distinct
    // repository.
    return newInstance(localDashboardDataSourceProvider.get(), remoteDashboardDataSourceProvider.get());
  }

  public static DashboardRepositoryImpl_Factory create(
      Provider<LocalDashboardDataSource> localDashboardDataSourceProvider,
      Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider) {
    // Static form of the constructor; it stores the providers without resolving them.
    return new DashboardRepositoryImpl_Factory(localDashboardDataSourceProvider, remoteDashboardDataSourceProvider);
  }

  public static DashboardRepositoryImpl newInstance(
      LocalDashboardDataSource localDashboardDataSource,
      RemoteDashboardDataSource remoteDashboardDataSource) {
    // Usable without the factory when both data sources are already built.
    return new DashboardRepositoryImpl(localDashboardDataSource, remoteDashboardDataSource);
  }
}
