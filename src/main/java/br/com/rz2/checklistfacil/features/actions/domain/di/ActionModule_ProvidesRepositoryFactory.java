/*
 * Supplies an ActionRepository that ActionModule builds from a single ActionDatasource. get()
 * takes the data source from its provider and calls the static providesRepository. Direct callers
 * can also use that static method with their own module instance.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import actions.ActionDatasource;
import actions.ActionRepository;

import javax.inject.Provider;

public final class ActionModule_ProvidesRepositoryFactory implements Factory<ActionRepository> {
  private final ActionModule module;

  private final Provider<ActionDatasource> dataSourceProvider;

  public ActionModule_ProvidesRepositoryFactory(ActionModule module,
      Provider<ActionDatasource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Each call requests the data source and runs the module method again, so the factory keeps no
   * repository between calls.
   */
  @Override
  public ActionRepository get() {
    return providesRepository(module, dataSourceProvider.get());
  }

  public static ActionModule_ProvidesRepositoryFactory create(ActionModule module,
      Provider<ActionDatasource> dataSourceProvider) {
    return new ActionModule_ProvidesRepositoryFactory(module, dataSourceProvider);
  }

  public static ActionRepository providesRepository(ActionModule instance,
      ActionDatasource dataSource) {
    // The module result goes through Preconditions.checkNotNullFromProvides before the cast to ActionRepository.
    return (ActionRepository) Preconditions.checkNotNullFromProvides(instance.providesRepository(dataSource));
  }
}
