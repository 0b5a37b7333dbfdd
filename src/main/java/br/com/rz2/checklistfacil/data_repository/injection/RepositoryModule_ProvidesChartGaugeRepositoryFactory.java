/*
 * Builds a ChartGaugeRepository for Dagger from three data sources: local gauge, local gauge zone
 * and remote gauge. It takes each from its provider and passes all three to
 * RepositoryModule.providesChartGaugeRepository. The constructor and create() only store the
 * module and providers, so no dependency is resolved until get() runs. Each get() call asks every
 * provider again and calls the module method again, because this factory keeps no result. The
 * static providesChartGaugeRepository lets callers that already hold the three data sources skip
 * the providers, and it turns a null return from the module into a NullPointerException.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dashboards.ChartGaugeRepository;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeZoneDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartGaugeDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesChartGaugeRepositoryFactory implements Factory<ChartGaugeRepository> {
  private final RepositoryModule module;

  private final Provider<LocalChartGaugeDataSource> localChartGaugeDataSourceProvider;

  private final Provider<LocalChartGaugeZoneDataSource> localChartGaugeZoneDataSourceProvider;

  private final Provider<RemoteChartGaugeDataSource> remoteChartGaugeDataSourceProvider;

  public RepositoryModule_ProvidesChartGaugeRepositoryFactory(RepositoryModule module,
      Provider<LocalChartGaugeDataSource> localChartGaugeDataSourceProvider,
      Provider<LocalChartGaugeZoneDataSource> localChartGaugeZoneDataSourceProvider,
      Provider<RemoteChartGaugeDataSource> remoteChartGaugeDataSourceProvider) {
    this.module = module;
    this.localChartGaugeDataSourceProvider = localChartGaugeDataSourceProvider;
    this.localChartGaugeZoneDataSourceProvider = localChartGaugeZoneDataSourceProvider;
    this.remoteChartGaugeDataSourceProvider = remoteChartGaugeDataSourceProvider;
  }

  @Override
  public ChartGaugeRepository get() {
    // Java evaluates the arguments left to right, so the local gauge source is requested first,
    // then the zone source, then the remote source. If one provider throws, the later ones are
    // never asked and the module method does not run.
    return providesChartGaugeRepository(module, localChartGaugeDataSourceProvider.get(), localChartGaugeZoneDataSourceProvider.get(), remoteChartGaugeDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesChartGaugeRepositoryFactory create(RepositoryModule module,
      Provider<LocalChartGaugeDataSource> localChartGaugeDataSourceProvider,
      Provider<LocalChartGaugeZoneDataSource> localChartGaugeZoneDataSourceProvider,
      Provider<RemoteChartGaugeDataSource> remoteChartGaugeDataSourceProvider) {
    return new RepositoryModule_ProvidesChartGaugeRepositoryFactory(module, localChartGaugeDataSourceProvider, localChartGaugeZoneDataSourceProvider, remoteChartGaugeDataSourceProvider);
  }

  public static ChartGaugeRepository providesChartGaugeRepository(RepositoryModule instance,
      LocalChartGaugeDataSource localDataSource, LocalChartGaugeZoneDataSource localZoneDataSource,
      RemoteChartGaugeDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesChartGaugeRepository(localDataSource, localZoneDataSource, remoteDataSource));
  }
}
