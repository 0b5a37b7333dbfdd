/*
 * Builds a RegionRepository for Dagger from a single LocalRegionDataSource passed to
 * RepositoryModule.providesRegionRepository. create() wraps the module and the provider. get()
 * resolves the data source and delegates to the static providesRegionRepository helper.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.regions.LocalRegionDataSource;

import regions.RegionRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRegionRepositoryFactory implements Factory<RegionRepository> {
  private final RepositoryModule module;

  private final Provider<LocalRegionDataSource> localRegionDataSourceProvider;

  public RepositoryModule_ProvidesRegionRepositoryFactory(RepositoryModule module,
      Provider<LocalRegionDataSource> localRegionDataSourceProvider) {
    this.module = module;
    this.localRegionDataSourceProvider = localRegionDataSourceProvider;
  }

  @Override
  public RegionRepository get() {
    // Every get() does a fresh provider lookup and a fresh module call, and this factory holds no
    // cached repository.
    return providesRegionRepository(module, localRegionDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesRegionRepositoryFactory create(RepositoryModule module,
      Provider<LocalRegionDataSource> localRegionDataSourceProvider) {
    return new RepositoryModule_ProvidesRegionRepositoryFactory(module, localRegionDataSourceProvider);
  }

  public static RegionRepository providesRegionRepository(RepositoryModule instance,
      LocalRegionDataSource localRegionDataSource) {
    // Throws NullPointerException if the module method returns null, so callers of this helper
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesRegionRepository(localRegionDataSource));
  }
}
