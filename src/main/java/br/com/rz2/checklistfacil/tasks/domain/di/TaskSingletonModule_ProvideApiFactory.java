/*
 * Supplies TaskResponsibleApi by delegating to TaskSingletonModule.INSTANCE.provideApi with a
 * RetrofitFactory taken from the stored provider. get() resolves the RetrofitFactory on each call,
 * and the static provideApi wraps the module's result in a null check, so a null return fails at
 * injection time instead of reaching the class that receives the api.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi;

import javax.inject.Provider;

import network.RetrofitFactory;

public final class TaskSingletonModule_ProvideApiFactory implements Factory<TaskResponsibleApi> {
  private final Provider<RetrofitFactory> defaultRetrofitFactoryProvider;

  public TaskSingletonModule_ProvideApiFactory(
      Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
    this.defaultRetrofitFactoryProvider = defaultRetrofitFactoryProvider;
  }

  @Override
  public TaskResponsibleApi get() {
    return provideApi(defaultRetrofitFactoryProvider.get());
  }

  public static TaskSingletonModule_ProvideApiFactory create(
      Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
    return new TaskSingletonModule_ProvideApiFactory(defaultRetrofitFactoryProvider);
  }

  public static TaskResponsibleApi provideApi(RetrofitFactory defaultRetrofitFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.provideApi(defaultRetrofitFactory));
  }
}
