/*
 * Supplies a MediaValidator for Dagger by handing the local checklist response repository, drawn
 * from the held provider, to the module's providesMediaValidator method. The repository is the
 * validator's only dependency here, so the module method alone decides how the validator is built.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncGateway.domain.service.MediaValidator;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvidesMediaValidatorFactory implements Factory<MediaValidator> {
  private final SyncGatewayModule module;

  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  public SyncGatewayModule_ProvidesMediaValidatorFactory(SyncGatewayModule module,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider) {
    this.module = module;
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
  }

  @Override
  public MediaValidator get() {
    // The repository provider is resolved on every call, so whether validators share one
    // repository depends on how that provider is bound.
    return providesMediaValidator(module, checklistResponseLocalRepositoryProvider.get());
  }

  public static SyncGatewayModule_ProvidesMediaValidatorFactory create(SyncGatewayModule module,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider) {
    return new SyncGatewayModule_ProvidesMediaValidatorFactory(module, checklistResponseLocalRepositoryProvider);
  }

  public static MediaValidator providesMediaValidator(SyncGatewayModule instance,
      ChecklistResponseLocalRepository checklistResponseLocalRepository) {
    // Throws a NullPointerException through checkNotNullFromProvides when the module method
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaValidator(checklistResponseLocalRepository));
  }
}
