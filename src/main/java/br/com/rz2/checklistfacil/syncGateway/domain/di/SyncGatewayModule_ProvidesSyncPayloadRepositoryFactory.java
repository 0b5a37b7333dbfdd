/*
 * Supplies a SyncPayloadRepository by keeping the module instance plus one provider for each of
 * six dependencies, and by handing construction to the module's providesSyncPayloadRepository
 * method. The constructor and create only store the providers. get resolves them when a repository
 * is requested and passes the values on. The static providesSyncPayloadRepository method makes the
 * module call and runs the null check, for callers that already hold all six dependencies.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.SyncPayloadRemoteDataSource;
import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository;
import br.com.rz2.checklistfacil.syncGateway.domain.service.ChecklistStatusUpdater;
import br.com.rz2.checklistfacil.syncGateway.domain.service.MediaValidator;
import br.com.rz2.checklistfacil.syncGateway.domain.service.PayloadGenerator;
import br.com.rz2.checklistfacil.syncGateway.domain.service.SyncErrorHandler;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory implements Factory<SyncPayloadRepository> {
  /**
   * The providing method belongs to a module instance, so get and the static helper need this
   * object to call it on.
   */
  private final SyncGatewayModule module;

  /**
   * The six providers are stored in the same order as the module method's parameters, which is
   * also the order in which get reads them.
   */
  private final Provider<SyncPayloadRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ChecklistResponseLocalRepository> localRepositoryProvider;

  private final Provider<PayloadGenerator> payloadGeneratorProvider;

  private final Provider<MediaValidator> mediaValidatorProvider;

  private final Provider<ChecklistStatusUpdater> checklistStatusUpdaterProvider;

  private final Provider<SyncErrorHandler> syncErrorHandlerProvider;

  public SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory(SyncGatewayModule module,
      Provider<SyncPayloadRemoteDataSource> remoteDataSourceProvider,
      Provider<ChecklistResponseLocalRepository> localRepositoryProvider,
      Provider<PayloadGenerator> payloadGeneratorProvider,
      Provider<MediaValidator> mediaValidatorProvider,
      Provider<ChecklistStatusUpdater> checklistStatusUpdaterProvider,
      Provider<SyncErrorHandler> syncErrorHandlerProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.payloadGeneratorProvider = payloadGeneratorProvider;
    this.mediaValidatorProvider = mediaValidatorProvider;
    this.checklistStatusUpdaterProvider = checklistStatusUpdaterProvider;
    this.syncErrorHandlerProvider = syncErrorHandlerProvider;
  }

  @Override
  public SyncPayloadRepository get() {
    // Each provider's get runs once per call, in parameter order. Whether that yields a fresh
    // object or a shared one is decided by the provider's own binding, not by this factory.
    return providesSyncPayloadRepository(module, remoteDataSourceProvider.get(), localRepositoryProvider.get(), payloadGeneratorProvider.get(), mediaValidatorProvider.get(), checklistStatusUpdaterProvider.get(), syncErrorHandlerProvider.get());
  }

  public static SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory create(
      SyncGatewayModule module,
      Provider<SyncPayloadRemoteDataSource> remoteDataSourceProvider,
      Provider<ChecklistResponseLocalRepository> localRepositoryProvider,
      Provider<PayloadGenerator> payloadGeneratorProvider,
      Provider<MediaValidator> mediaValidatorProvider,
      Provider<ChecklistStatusUpdater> checklistStatusUpdaterProvider,
      Provider<SyncErrorHandler> syncErrorHandlerProvider) {
    // Returns a new factory on every call, and no dependency is resolved until get is invoked.
    return new SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory(module, remoteDataSourceProvider, localRepositoryProvider, payloadGeneratorProvider, mediaValidatorProvider, checklistStatusUpdaterProvider, syncErrorHandlerProvider);
  }

  public static SyncPayloadRepository providesSyncPayloadRepository(SyncGatewayModule instance,
      SyncPayloadRemoteDataSource remoteDataSource,
      ChecklistResponseLocalRepository localRepository, PayloadGenerator payloadGenerator,
      MediaValidator mediaValidator, ChecklistStatusUpdater checklistStatusUpdater,
      SyncErrorHandler syncErrorHandler) {
    // Preconditions.checkNotNull throws NullPointerException when the module returns null, so a
    // missing repository fails here instead of reaching the classes that receive it.
    return Preconditions.checkNotNull(instance.providesSyncPayloadRepository(remoteDataSource, localRepository, payloadGenerator, mediaValidator, checklistStatusUpdater, syncErrorHandler));
  }
}
