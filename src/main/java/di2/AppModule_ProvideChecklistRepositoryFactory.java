/*
 * Yields an ActionPlanRepository for the provideChecklistRepository binding. get() takes a
 * LocalChecklistDataSource from its provider and passes it to
 * AppModule.provideChecklistRepository. The data source arrives through a Provider rather than as
 * a value, so its lifetime is decided by whoever supplies that provider, not by this factory.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.actionplan.repo.ActionPlanRepository;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;

import javax.inject.Provider;

/**
 * Builds the checklist repository of the more menu from the local checklist data source.
 */
public final class AppModule_ProvideChecklistRepositoryFactory implements Factory<ActionPlanRepository> {
  private final AppModule module;

  private final Provider<LocalChecklistDataSource> localChecklistDataSourceProvider;

  public AppModule_ProvideChecklistRepositoryFactory(AppModule module, Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    this.module = module;
    this.localChecklistDataSourceProvider = localChecklistDataSourceProvider;
  }

  @Override
  public ActionPlanRepository get() {
    return provideChecklistRepository(module, localChecklistDataSourceProvider.get());
  }

  public static AppModule_ProvideChecklistRepositoryFactory create(AppModule module, Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    return new AppModule_ProvideChecklistRepositoryFactory(module, localChecklistDataSourceProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, so injection sites never see a
   * null repository.
   */
  public static ActionPlanRepository provideChecklistRepository(AppModule instance, LocalChecklistDataSource localChecklistDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistRepository(localChecklistDataSource));
  }
}
