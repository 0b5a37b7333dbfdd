/*
 * Provides RegionRepositoryImpl objects backed by a local region data source. get asks the stored
 * provider for the data source and passes it to newInstance, which invokes the repository
 * constructor.
 */
package br.com.rz2.checklistfacil.data_repository.repository.regions;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.regions.LocalRegionDataSource;

import javax.inject.Provider;

public final class RegionRepositoryImpl_Factory implements Factory {
  private final Provider<LocalRegionDataSource> localRegionDataSourceProvider;

  public RegionRepositoryImpl_Factory(Provider<LocalRegionDataSource> localRegionDataSourceProvider) {
    this.localRegionDataSourceProvider = localRegionDataSourceProvider;
  }

  @Override
  public RegionRepositoryImpl get() {
    // The data source is obtained on each call, so the repository is constructed anew every time
    // get runs.
    return newInstance(localRegionDataSourceProvider.get());
  }

  public static RegionRepositoryImpl_Factory create(
      Provider<LocalRegionDataSource> localRegionDataSourceProvider) {
    return new RegionRepositoryImpl_Factory(localRegionDataSourceProvider);
  }

  public static RegionRepositoryImpl newInstance(LocalRegionDataSource localRegionDataSource) {
    return new RegionRepositoryImpl(localRegionDataSource);
  }
}
