/*
 * Dagger factory that builds the checklists' PageSource by passing the UpdateRemoteSource from its
 * provider to ChecklistsModule.providesStartedChecklistRepository.
 */
package checklistsdi;

import checklists.ChecklistsModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import paging.PageSource;
import update.remote.UpdateRemoteSource;

import javax.inject.Provider;

/**
 * Creates the repository of the checklists started or continued on the web over their remote source.
 */
public final class ChecklistsRepositoryFactory implements Factory<PageSource> {
  private final ChecklistsModule module;

  private final Provider<UpdateRemoteSource> remoteSourceProvider;

  public ChecklistsRepositoryFactory(ChecklistsModule module, Provider<UpdateRemoteSource> remoteSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public PageSource get() {
    return create(module, remoteSourceProvider.get());
  }

  /**
   * Unlike the other factories in this package, the static create builds the PageSource itself
   * rather than a factory, so instances of this factory are made with its constructor. A null from
   * the module throws.
   */
  public static PageSource create(ChecklistsModule instance, UpdateRemoteSource remoteSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesStartedChecklistRepository(remoteSource));
  }
}
