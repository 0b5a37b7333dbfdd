/*
 * Supplies a GpsMonitoringRepository to Dagger by passing the LocalGpsMonitoringDataSource from
 * its provider to RepositoryModule.providesGpsMonitoringRepository. Nothing is resolved during
 * construction or create(). Each get() requests the data source and calls the module method again,
 * keeping no result.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gps.GpsMonitoringRepository;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalGpsMonitoringDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesGpsMonitoringRepositoryFactory implements Factory<GpsMonitoringRepository> {
  private final RepositoryModule module;

  private final Provider<LocalGpsMonitoringDataSource> localGpsMonitoringDataSourceProvider;

  public RepositoryModule_ProvidesGpsMonitoringRepositoryFactory(RepositoryModule module,
      Provider<LocalGpsMonitoringDataSource> localGpsMonitoringDataSourceProvider) {
    this.module = module;
    this.localGpsMonitoringDataSourceProvider = localGpsMonitoringDataSourceProvider;
  }

  @Override
  public GpsMonitoringRepository get() {
    return providesGpsMonitoringRepository(module, localGpsMonitoringDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesGpsMonitoringRepositoryFactory create(
      RepositoryModule module,
      Provider<LocalGpsMonitoringDataSource> localGpsMonitoringDataSourceProvider) {
    return new RepositoryModule_ProvidesGpsMonitoringRepositoryFactory(module, localGpsMonitoringDataSourceProvider);
  }

  public static GpsMonitoringRepository providesGpsMonitoringRepository(RepositoryModule instance,
      LocalGpsMonitoringDataSource localGpsMonitoringDataSource) {
    // The static form skips the provider for callers that already have a data source. It throws
    // NullPointerException when the module returns null, and a null instance fails on the module
    // call itself.
    return Preconditions.checkNotNullFromProvides(instance.providesGpsMonitoringRepository(localGpsMonitoringDataSource));
  }
}
