/*
 * Supplies a ResourceProvider built from an Android Context: get() resolves the Context and passes
 * it to TaskSingletonModule.INSTANCE.providesResourceProvider, throwing NullPointerException if
 * that returns null. Which Context is used depends only on the provider given to the constructor.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import location3.ResourceProvider;

public final class TaskSingletonModule_ProvidesResourceProviderFactory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public TaskSingletonModule_ProvidesResourceProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // A Context is fetched and a ResourceProvider built on every call; nothing is cached here.
    return providesResourceProvider(contextProvider.get());
  }

  public static TaskSingletonModule_ProvidesResourceProviderFactory create(
      Provider<Context> contextProvider) {
    return new TaskSingletonModule_ProvidesResourceProviderFactory(contextProvider);
  }

  public static ResourceProvider providesResourceProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesResourceProvider(context));
  }
}
