/*
 * Supplies ChartDonutRepository values by delegating to
 * RepositoryModule.providesChartDonutRepository. The factory keeps the module instance and
 * providers for the local chart donut data source, the local chart donut piece data source and the
 * remote chart donut data source. get() resolves the three in that order and passes them with the
 * module to the static providesChartDonutRepository. That method calls the module method and
 * rejects a null result.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dashboards.ChartDonutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutPieceDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartDonutDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesChartDonutRepositoryFactory implements Factory<ChartDonutRepository> {
  /**
   * Needed on every get() call, because the repository comes from an instance method of this
   * module.
   */
  private final RepositoryModule module;

  private final Provider<LocalChartDonutDataSource> localChartDonutDataSourceProvider;

  private final Provider<LocalChartDonutPieceDataSource> localChartDonutPieceDataSourceProvider;

  private final Provider<RemoteChartDonutDataSource> remoteChartDonutDataSourceProvider;

  public RepositoryModule_ProvidesChartDonutRepositoryFactory(RepositoryModule module,
      Provider<LocalChartDonutDataSource> localChartDonutDataSourceProvider,
      Provider<LocalChartDonutPieceDataSource> localChartDonutPieceDataSourceProvider,
      Provider<RemoteChartDonutDataSource> remoteChartDonutDataSourceProvider) {
    this.module = module;
    this.localChartDonutDataSourceProvider = localChartDonutDataSourceProvider;
    this.localChartDonutPieceDataSourceProvider = localChartDonutPieceDataSourceProvider;
    this.remoteChartDonutDataSourceProvider = remoteChartDonutDataSourceProvider;
  }

  @Override
  public ChartDonutRepository get() {
    // All three providers are resolved on each call. The factory caches nothing, so reuse depends
    // on the providers and the module method.
    return providesChartDonutRepository(module, localChartDonutDataSourceProvider.get(), localChartDonutPieceDataSourceProvider.get(), remoteChartDonutDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesChartDonutRepositoryFactory create(RepositoryModule module,
      Provider<LocalChartDonutDataSource> localChartDonutDataSourceProvider,
      Provider<LocalChartDonutPieceDataSource> localChartDonutPieceDataSourceProvider,
      Provider<RemoteChartDonutDataSource> remoteChartDonutDataSourceProvider) {
    return new RepositoryModule_ProvidesChartDonutRepositoryFactory(module, localChartDonutDataSourceProvider, localChartDonutPieceDataSourceProvider, remoteChartDonutDataSourceProvider);
  }

  /**
   * Shared by get() and by callers that hold resolved data sources, so both paths use the same
   * null check.
   */
  public static ChartDonutRepository providesChartDonutRepository(RepositoryModule module,
      LocalChartDonutDataSource localChartDonutDataSource,
      LocalChartDonutPieceDataSource localChartDonutPieceDataSource,
      RemoteChartDonutDataSource remoteChartDonutDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.providesChartDonutRepository(localChartDonutDataSource, localChartDonutPieceDataSource, remoteChartDonutDataSource));
  }
}
