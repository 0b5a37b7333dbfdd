/*
 * Supplies ChartBarRepository values by delegating to RepositoryModule.providesChartBarRepository.
 * The factory keeps the module instance plus four providers: the local chart bar, chart bar line
 * and chart bar point data sources, and the remote chart bar data source. get() resolves the four
 * providers in that order and passes them with the module to the static
 * providesChartBarRepository. That method calls the module method and checks that it returned a
 * value. create only wraps the module and providers, leaving all resolution to get().
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dashboards.ChartBarRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarLineDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarPointDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartBarDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesChartBarRepositoryFactory implements Factory<ChartBarRepository> {
  /**
   * The repository comes from an instance method of this module, so the factory must keep the
   * module for every get() call.
   */
  private final RepositoryModule module;

  private final Provider<LocalChartBarDataSource> localChartBarDataSourceProvider;

  private final Provider<LocalChartBarLineDataSource> localChartBarLineDataSourceProvider;

  private final Provider<LocalChartBarPointDataSource> localChartBarPointDataSourceProvider;

  private final Provider<RemoteChartBarDataSource> remoteChartBarDataSourceProvider;

  public RepositoryModule_ProvidesChartBarRepositoryFactory(RepositoryModule module,
      Provider<LocalChartBarDataSource> localChartBarDataSourceProvider,
      Provider<LocalChartBarLineDataSource> localChartBarLineDataSourceProvider,
      Provider<LocalChartBarPointDataSource> localChartBarPointDataSourceProvider,
      Provider<RemoteChartBarDataSource> remoteChartBarDataSourceProvider) {
    this.module = module;
    this.localChartBarDataSourceProvider = localChartBarDataSourceProvider;
    this.localChartBarLineDataSourceProvider = localChartBarLineDataSourceProvider;
    this.localChartBarPointDataSourceProvider = localChartBarPointDataSourceProvider;
    this.remoteChartBarDataSourceProvider = remoteChartBarDataSourceProvider;
  }

  @Override
  public ChartBarRepository get() {
    // Every call resolves all four providers again and asks the module for a repository. Whether
    // that repository is new or shared depends on the module method.
    return providesChartBarRepository(module, localChartBarDataSourceProvider.get(), localChartBarLineDataSourceProvider.get(), localChartBarPointDataSourceProvider.get(), remoteChartBarDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesChartBarRepositoryFactory create(RepositoryModule module,
      Provider<LocalChartBarDataSource> localChartBarDataSourceProvider,
      Provider<LocalChartBarLineDataSource> localChartBarLineDataSourceProvider,
      Provider<LocalChartBarPointDataSource> localChartBarPointDataSourceProvider,
      Provider<RemoteChartBarDataSource> remoteChartBarDataSourceProvider) {
    return new RepositoryModule_ProvidesChartBarRepositoryFactory(module, localChartBarDataSourceProvider, localChartBarLineDataSourceProvider, localChartBarPointDataSourceProvider, remoteChartBarDataSourceProvider);
  }

  public static ChartBarRepository providesChartBarRepository(RepositoryModule module,
      LocalChartBarDataSource localChartBarDataSource,
      LocalChartBarLineDataSource localChartBarLineDataSource,
      LocalChartBarPointDataSource localChartBarPointDataSource,
      RemoteChartBarDataSource remoteChartBarDataSource) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(module.providesChartBarRepository(localChartBarDataSource, localChartBarLineDataSource, localChartBarPointDataSource, remoteChartBarDataSource));
  }
}
