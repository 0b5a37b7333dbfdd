/*
 * Supplies an ItemFileRepository to Dagger by passing the LocalItemFileDataSource from its
 * provider to RepositoryModule.providesItemFileRepository. The constructor only stores references,
 * and each get() requests the data source and calls the module method anew.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import app.repository.ItemFileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesItemFileRepositoryFactory implements Factory<ItemFileRepository> {
  private final RepositoryModule module;

  private final Provider<LocalItemFileDataSource> localItemFileDataSourceProvider;

  public RepositoryModule_ProvidesItemFileRepositoryFactory(RepositoryModule module,
      Provider<LocalItemFileDataSource> localItemFileDataSourceProvider) {
    this.module = module;
    this.localItemFileDataSourceProvider = localItemFileDataSourceProvider;
  }

  @Override
  public ItemFileRepository get() {
    return providesItemFileRepository(module, localItemFileDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesItemFileRepositoryFactory create(RepositoryModule module,
      Provider<LocalItemFileDataSource> localItemFileDataSourceProvider) {
    return new RepositoryModule_ProvidesItemFileRepositoryFactory(module, localItemFileDataSourceProvider);
  }

  public static ItemFileRepository providesItemFileRepository(RepositoryModule instance,
      LocalItemFileDataSource localItemFileDataSource) {
    // Returns the module's repository as is, or throws NullPointerException if the module returned
    // null. Callers that already hold a data source can use this without any provider.
    return Preconditions.checkNotNullFromProvides(instance.providesItemFileRepository(localItemFileDataSource));
  }
}
