/*
 * Supplies a ChartNumberRepository to Dagger from a local and a remote chart-number data source,
 * each fetched from its provider only when get() is called. The factory holds the module and the
 * two providers and caches nothing, so repeated get() calls rebuild the repository through
 * RepositoryModule.providesChartNumberRepository each time. create() is equivalent to calling the
 * constructor.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dashboards.ChartNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartNumberDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartNumberDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesChartNumberRepositoryFactory implements Factory<ChartNumberRepository> {
  private final RepositoryModule module;

  private final Provider<LocalChartNumberDataSource> localChartNumberDataSourceProvider;

  private final Provider<RemoteChartNumberDataSource> remoteChartNumberDataSourceProvider;

  public RepositoryModule_ProvidesChartNumberRepositoryFactory(RepositoryModule module,
      Provider<LocalChartNumberDataSource> localChartNumberDataSourceProvider,
      Provider<RemoteChartNumberDataSource> remoteChartNumberDataSourceProvider) {
    this.module = module;
    this.localChartNumberDataSourceProvider = localChartNumberDataSourceProvider;
    this.remoteChartNumberDataSourceProvider = remoteChartNumberDataSourceProvider;
  }

  @Override
  public ChartNumberRepository get() {
    // Arguments are evaluated left to right, so the local source is resolved before the remote
    // one. A provider that throws stops the call before the module method runs.
    return providesChartNumberRepository(module, localChartNumberDataSourceProvider.get(), remoteChartNumberDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesChartNumberRepositoryFactory create(RepositoryModule module,
      Provider<LocalChartNumberDataSource> localChartNumberDataSourceProvider,
      Provider<RemoteChartNumberDataSource> remoteChartNumberDataSourceProvider) {
    return new RepositoryModule_ProvidesChartNumberRepositoryFactory(module, localChartNumberDataSourceProvider, remoteChartNumberDataSourceProvider);
  }

  public static ChartNumberRepository providesChartNumberRepository(RepositoryModule instance,
      LocalChartNumberDataSource localDataSource, RemoteChartNumberDataSource remoteDataSource) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException when the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesChartNumberRepository(localDataSource, remoteDataSource));
  }
}
