package br.com.rz2.checklistfacil.data_repository.repository.regions;

import Dh.d_2;

import br.com.rz2.checklistfacil.data_repository.data_source.local.regions.LocalRegionDataSource;

import fj.a_2;

/**
 * Builds a RegionRepositoryImpl around a single local region data source, creating a new
 * repository on every get().
 */
public final class RegionRepositoryImpl_Factory implements d_2 {
  private final a_2<LocalRegionDataSource> localRegionDataSourceProvider;

  public RegionRepositoryImpl_Factory(a_2<LocalRegionDataSource> localRegionDataSourceProvider) {
    this.localRegionDataSourceProvider = localRegionDataSourceProvider;
  }

  @Override
  public RegionRepositoryImpl get() {
    // The data source is requested at call time, so the provider controls whether it is shared.
    return newInstance(localRegionDataSourceProvider.get());
  }

  public static RegionRepositoryImpl_Factory create(
      a_2<LocalRegionDataSource> localRegionDataSourceProvider) {
    return new RegionRepositoryImpl_Factory(localRegionDataSourceProvider);
  }

  public static RegionRepositoryImpl newInstance(LocalRegionDataSource localRegionDataSource) {
    return new RegionRepositoryImpl(localRegionDataSource);
  }
}
