/*
 * Supplies a DashboardRepository to Dagger from a local and a remote dashboard data source, both
 * taken from their providers inside get() and passed to
 * RepositoryModule.providesDashboardRepository. The constructor and create() only keep references
 * without checking them, so a null provider surfaces as a NullPointerException on the first get().
 * No result is cached, so each get() resolves both sources and calls the module again.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dashboards.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalDashboardDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteDashboardDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final RepositoryModule module;

  private final Provider<LocalDashboardDataSource> localDashboardDataSourceProvider;

  private final Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider;

  public RepositoryModule_ProvidesDashboardRepositoryFactory(RepositoryModule module,
      Provider<LocalDashboardDataSource> localDashboardDataSourceProvider,
      Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider) {
    this.module = module;
    this.localDashboardDataSourceProvider = localDashboardDataSourceProvider;
    this.remoteDashboardDataSourceProvider = remoteDashboardDataSourceProvider;
  }

  @Override
  public DashboardRepository get() {
    // The local source is requested before the remote one because Java evaluates arguments left to
    // right. A failure in the first provider means the second is never asked.
    return providesDashboardRepository(module, localDashboardDataSourceProvider.get(), remoteDashboardDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesDashboardRepositoryFactory create(RepositoryModule module,
      Provider<LocalDashboardDataSource> localDashboardDataSourceProvider,
      Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider) {
    return new RepositoryModule_ProvidesDashboardRepositoryFactory(module, localDashboardDataSourceProvider, remoteDashboardDataSourceProvider);
  }

  public static DashboardRepository providesDashboardRepository(RepositoryModule instance,
      LocalDashboardDataSource localDataSource, RemoteDashboardDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesDashboardRepository(localDataSource, remoteDataSource));
  }
}
