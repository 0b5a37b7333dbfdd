/*
 * Supplies SyncTaskApi by passing a RetrofitFactory from the stored provider to
 * TaskSingletonModule.INSTANCE.provideSyncTaskApi. Each get() resolves the RetrofitFactory again
 * and calls the module method again, and the static helper rejects a null result so no null api is
 * injected.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.SyncTaskApi;

import javax.inject.Provider;

import network.RetrofitFactory;

public final class TaskSingletonModule_ProvideSyncTaskApiFactory implements Factory<SyncTaskApi> {
  private final Provider<RetrofitFactory> defaultRetrofitFactoryProvider;

  public TaskSingletonModule_ProvideSyncTaskApiFactory(
      Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
    this.defaultRetrofitFactoryProvider = defaultRetrofitFactoryProvider;
  }

  @Override
  public SyncTaskApi get() {
    return provideSyncTaskApi(defaultRetrofitFactoryProvider.get());
  }

  public static TaskSingletonModule_ProvideSyncTaskApiFactory create(
      Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
    return new TaskSingletonModule_ProvideSyncTaskApiFactory(defaultRetrofitFactoryProvider);
  }

  public static SyncTaskApi provideSyncTaskApi(RetrofitFactory defaultRetrofitFactory) {
    // A null from the module method becomes a NullPointerException here; any non-null api is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.provideSyncTaskApi(defaultRetrofitFactory));
  }
}
