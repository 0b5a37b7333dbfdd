/*
 * Supplies an ItemResponseFileDao to Dagger, built by
 * RepositoryModule.providesItemResponseFileRepository from the LocalItemResponseFileDataSource in
 * the checklistresponses package. Construction only stores the module and provider. Each get()
 * requests the data source and calls the module method again, keeping no result.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalItemResponseFileDataSource;

import javax.inject.Provider;

import app.persistence.sync.ItemResponseFileDao;

public final class RepositoryModule_ProvidesItemResponseFileRepositoryFactory implements Factory<ItemResponseFileDao> {
  private final RepositoryModule module;

  private final Provider<LocalItemResponseFileDataSource> localItemResponseFileDataSourceProvider;

  public RepositoryModule_ProvidesItemResponseFileRepositoryFactory(RepositoryModule module,
      Provider<LocalItemResponseFileDataSource> localItemResponseFileDataSourceProvider) {
    this.module = module;
    this.localItemResponseFileDataSourceProvider = localItemResponseFileDataSourceProvider;
  }

  @Override
  public ItemResponseFileDao get() {
    // The provider is asked on every call, so whether the same data source comes back across calls
    // depends on its own scoping.
    return providesItemResponseFileRepository(module, localItemResponseFileDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesItemResponseFileRepositoryFactory create(
      RepositoryModule module,
      Provider<LocalItemResponseFileDataSource> localItemResponseFileDataSourceProvider) {
    return new RepositoryModule_ProvidesItemResponseFileRepositoryFactory(module, localItemResponseFileDataSourceProvider);
  }

  public static ItemResponseFileDao providesItemResponseFileRepository(RepositoryModule instance,
      LocalItemResponseFileDataSource localItemResponseFileDataSource) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException on
    // null, so the injection site never receives null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesItemResponseFileRepository(localItemResponseFileDataSource));
  }
}
