/*
 * Supplies TaskSyncRepository by passing a SyncTaskApi from the stored provider to
 * TaskSingletonModule.INSTANCE.providesSyncTaskRepository. The repository type returned is the
 * interface, so callers see only TaskSyncRepository, and a null from the module is turned into a
 * NullPointerException.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.SyncTaskApi;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesSyncTaskRepositoryFactory implements Factory<TaskSyncRepository> {
  private final Provider<SyncTaskApi> apiProvider;

  public TaskSingletonModule_ProvidesSyncTaskRepositoryFactory(
      Provider<SyncTaskApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TaskSyncRepository get() {
    // Resolves the api and calls the module again on each call; no repository is kept between
    // calls.
    return providesSyncTaskRepository(apiProvider.get());
  }

  public static TaskSingletonModule_ProvidesSyncTaskRepositoryFactory create(
      Provider<SyncTaskApi> apiProvider) {
    return new TaskSingletonModule_ProvidesSyncTaskRepositoryFactory(apiProvider);
  }

  public static TaskSyncRepository providesSyncTaskRepository(SyncTaskApi api) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesSyncTaskRepository(api));
  }
}
