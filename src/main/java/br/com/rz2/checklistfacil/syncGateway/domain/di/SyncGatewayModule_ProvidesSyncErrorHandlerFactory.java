/*
 * Supplies a SyncErrorHandler for Dagger by giving the module's providesSyncErrorHandler method
 * the local checklist response repository and a SyncErrorParser, each drawn from its own provider.
 * The status updater factory takes the same two dependency types and also needs a Context.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncGateway.domain.service.SyncErrorHandler;
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvidesSyncErrorHandlerFactory implements Factory<SyncErrorHandler> {
  private final SyncGatewayModule module;

  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  /**
   * Supplies the SyncErrorParser; whether it is the same parser given to the status updater
   * depends on how that binding is scoped.
   */
  private final Provider<SyncErrorParser> syncErrorParserProvider;

  public SyncGatewayModule_ProvidesSyncErrorHandlerFactory(SyncGatewayModule module,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<SyncErrorParser> syncErrorParserProvider) {
    this.module = module;
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
    this.syncErrorParserProvider = syncErrorParserProvider;
  }

  @Override
  public SyncErrorHandler get() {
    // The repository provider is asked before the parser provider, and both are asked again on
    // each call.
    return providesSyncErrorHandler(module, checklistResponseLocalRepositoryProvider.get(), syncErrorParserProvider.get());
  }

  public static SyncGatewayModule_ProvidesSyncErrorHandlerFactory create(SyncGatewayModule module,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<SyncErrorParser> syncErrorParserProvider) {
    return new SyncGatewayModule_ProvidesSyncErrorHandlerFactory(module, checklistResponseLocalRepositoryProvider, syncErrorParserProvider);
  }

  public static SyncErrorHandler providesSyncErrorHandler(SyncGatewayModule instance,
      ChecklistResponseLocalRepository checklistResponseLocalRepository,
      SyncErrorParser syncErrorParser) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than returning a null handler.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncErrorHandler(checklistResponseLocalRepository, syncErrorParser));
  }
}
