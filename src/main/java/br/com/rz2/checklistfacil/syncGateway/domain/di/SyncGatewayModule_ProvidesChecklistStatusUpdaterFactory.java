/*
 * Supplies a ChecklistStatusUpdater for Dagger by collecting three dependencies from their
 * providers and passing them to the module's providesChecklistStatusUpdater method. The three are
 * the local checklist response repository, a SyncErrorParser and a Context. The static
 * providesChecklistStatusUpdater method can also be called directly with ready objects, bypassing
 * the providers, and it still applies the non-null check to the module's result.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncGateway.domain.service.ChecklistStatusUpdater;
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvidesChecklistStatusUpdaterFactory implements Factory<ChecklistStatusUpdater> {
  private final SyncGatewayModule module;

  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  private final Provider<SyncErrorParser> syncErrorParserProvider;

  private final Provider<Context> contextProvider;

  public SyncGatewayModule_ProvidesChecklistStatusUpdaterFactory(SyncGatewayModule module,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<SyncErrorParser> syncErrorParserProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
    this.syncErrorParserProvider = syncErrorParserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChecklistStatusUpdater get() {
    // Providers are resolved in argument order: repository, then parser, then Context. Each get
    // call resolves all three again rather than reusing earlier values.
    return providesChecklistStatusUpdater(module, checklistResponseLocalRepositoryProvider.get(), syncErrorParserProvider.get(), contextProvider.get());
  }

  public static SyncGatewayModule_ProvidesChecklistStatusUpdaterFactory create(
      SyncGatewayModule module,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<SyncErrorParser> syncErrorParserProvider, Provider<Context> contextProvider) {
    return new SyncGatewayModule_ProvidesChecklistStatusUpdaterFactory(module, checklistResponseLocalRepositoryProvider, syncErrorParserProvider, contextProvider);
  }

  public static ChecklistStatusUpdater providesChecklistStatusUpdater(SyncGatewayModule instance,
      ChecklistResponseLocalRepository checklistResponseLocalRepository,
      SyncErrorParser syncErrorParser, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so a
    // ChecklistStatusUpdater obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesChecklistStatusUpdater(checklistResponseLocalRepository, syncErrorParser, context));
  }
}
