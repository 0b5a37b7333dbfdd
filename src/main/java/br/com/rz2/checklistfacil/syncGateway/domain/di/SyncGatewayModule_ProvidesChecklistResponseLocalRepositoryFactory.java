/*
 * Supplies a ChecklistResponseLocalRepository for Dagger by handing a Context from the held
 * provider to the module's providesChecklistResponseLocalRepository method. Several other
 * factories here take this repository through their own providers, so how often it is created
 * depends on how those providers are wired.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvidesChecklistResponseLocalRepositoryFactory implements Factory<ChecklistResponseLocalRepository> {
  private final SyncGatewayModule module;

  private final Provider<Context> contextProvider;

  public SyncGatewayModule_ProvidesChecklistResponseLocalRepositoryFactory(SyncGatewayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChecklistResponseLocalRepository get() {
    // The Context provider is asked once per get call, just before the module method runs.
    return providesChecklistResponseLocalRepository(module, contextProvider.get());
  }

  public static SyncGatewayModule_ProvidesChecklistResponseLocalRepositoryFactory create(
      SyncGatewayModule module, Provider<Context> contextProvider) {
    return new SyncGatewayModule_ProvidesChecklistResponseLocalRepositoryFactory(module, contextProvider);
  }

  public static ChecklistResponseLocalRepository providesChecklistResponseLocalRepository(
      SyncGatewayModule instance, Context context) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChecklistResponseLocalRepository(context));
  }
}
