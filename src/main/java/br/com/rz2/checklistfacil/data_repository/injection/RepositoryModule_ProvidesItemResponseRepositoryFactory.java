/*
 * Supplies an ItemResponseRepository2 to Dagger by passing the LocalItemResponseDataSource from
 * its provider to RepositoryModule.providesItemResponseRepository. The constructor and create()
 * only store references, so the data source is requested at each get(). The module method runs
 * again every time because the factory caches nothing.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import app.storage.ItemResponseRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource;

import javax.inject.Provider;

/**
 * Factory<ItemResponseRepository2> whose LocalItemResponseDataSource comes from the local files
 * package, not the checklistresponses package.
 */
public final class RepositoryModule_ProvidesItemResponseRepositoryFactory implements Factory<ItemResponseRepository2> {
  private final RepositoryModule module;

  private final Provider<LocalItemResponseDataSource> localItemResponseDataSourceProvider;

  public RepositoryModule_ProvidesItemResponseRepositoryFactory(RepositoryModule module,
      Provider<LocalItemResponseDataSource> localItemResponseDataSourceProvider) {
    this.module = module;
    this.localItemResponseDataSourceProvider = localItemResponseDataSourceProvider;
  }

  @Override
  public ItemResponseRepository2 get() {
    // A null provider, which the constructor accepts without checking, fails here with
    // NullPointerException.
    return providesItemResponseRepository(module, localItemResponseDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesItemResponseRepositoryFactory create(
      RepositoryModule module,
      Provider<LocalItemResponseDataSource> localItemResponseDataSourceProvider) {
    return new RepositoryModule_ProvidesItemResponseRepositoryFactory(module, localItemResponseDataSourceProvider);
  }

  public static ItemResponseRepository2 providesItemResponseRepository(RepositoryModule instance,
      LocalItemResponseDataSource localItemResponseDataSource) {
    // A null result from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesItemResponseRepository(localItemResponseDataSource));
  }
}
