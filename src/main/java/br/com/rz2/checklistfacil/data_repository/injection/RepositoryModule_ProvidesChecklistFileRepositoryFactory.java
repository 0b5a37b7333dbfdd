/*
 * Supplies a ChecklistFileRepository to Dagger by passing the LocalChecklistFileDataSource from
 * its provider into RepositoryModule.providesChecklistFileRepository. Nothing is resolved at
 * construction, and each get() fetches the data source and calls the module method again, with no
 * caching here.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.actionplan.repo.ChecklistFileRepository;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesChecklistFileRepositoryFactory implements Factory<ChecklistFileRepository> {
  private final RepositoryModule module;

  private final Provider<LocalChecklistFileDataSource> localChecklistFileDataSourceProvider;

  public RepositoryModule_ProvidesChecklistFileRepositoryFactory(RepositoryModule module,
      Provider<LocalChecklistFileDataSource> localChecklistFileDataSourceProvider) {
    this.module = module;
    this.localChecklistFileDataSourceProvider = localChecklistFileDataSourceProvider;
  }

  @Override
  public ChecklistFileRepository get() {
    return providesChecklistFileRepository(module, localChecklistFileDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesChecklistFileRepositoryFactory create(RepositoryModule module,
      Provider<LocalChecklistFileDataSource> localChecklistFileDataSourceProvider) {
    return new RepositoryModule_ProvidesChecklistFileRepositoryFactory(module, localChecklistFileDataSourceProvider);
  }

  public static ChecklistFileRepository providesChecklistFileRepository(RepositoryModule instance,
      LocalChecklistFileDataSource localChecklistFileDataSource) {
    // A null result from the module method becomes a NullPointerException here rather than a null
    // handed to the injection site. A null instance argument fails earlier, when the module method
    // is invoked on it.
    return Preconditions.checkNotNullFromProvides(instance.providesChecklistFileRepository(localChecklistFileDataSource));
  }
}
