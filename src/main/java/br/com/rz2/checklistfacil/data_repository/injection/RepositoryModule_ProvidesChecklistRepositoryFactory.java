/*
 * Supplies an ActionPlanRepository to Dagger, built by
 * RepositoryModule.providesChecklistRepository from the LocalChecklistDataSource that its provider
 * returns. The module and provider are only stored at construction, and each get() resolves the
 * data source and calls the module method anew.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;

import javax.inject.Provider;

import app.actionplan.repo.ActionPlanRepository;

public final class RepositoryModule_ProvidesChecklistRepositoryFactory implements Factory<ActionPlanRepository> {
  private final RepositoryModule module;

  private final Provider<LocalChecklistDataSource> localChecklistDataSourceProvider;

  public RepositoryModule_ProvidesChecklistRepositoryFactory(RepositoryModule module,
      Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    this.module = module;
    this.localChecklistDataSourceProvider = localChecklistDataSourceProvider;
  }

  @Override
  public ActionPlanRepository get() {
    return providesChecklistRepository(module, localChecklistDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesChecklistRepositoryFactory create(RepositoryModule module,
      Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    return new RepositoryModule_ProvidesChecklistRepositoryFactory(module, localChecklistDataSourceProvider);
  }

  public static ActionPlanRepository providesChecklistRepository(RepositoryModule instance,
      LocalChecklistDataSource localChecklistDataSource) {
    // The static form takes an already-resolved data source, so callers can build the repository
    // without providers. It still throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesChecklistRepository(localChecklistDataSource));
  }
}
