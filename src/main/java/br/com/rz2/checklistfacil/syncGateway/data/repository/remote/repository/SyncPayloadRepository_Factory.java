/*
 * Supplies SyncPayloadRepository instances for Dagger by constructor injection, wiring six
 * collaborators: the remote data source, the local checklist response repository, and four domain
 * services that build payloads, check media, update statuses and handle errors. The instance
 * factory keeps one Provider per dependency. On get it resolves each one and passes them all to
 * newInstance, which calls the constructor. The static create and newInstance methods let callers
 * build either the factory or a repository directly, without going through the providers.
 */
package br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.SyncPayloadRemoteDataSource;
import br.com.rz2.checklistfacil.syncGateway.domain.service.ChecklistStatusUpdater;
import br.com.rz2.checklistfacil.syncGateway.domain.service.MediaValidator;
import br.com.rz2.checklistfacil.syncGateway.domain.service.PayloadGenerator;
import br.com.rz2.checklistfacil.syncGateway.domain.service.SyncErrorHandler;

import javax.inject.Provider;

public final class SyncPayloadRepository_Factory implements Factory<SyncPayloadRepository> {
  private final Provider<SyncPayloadRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  private final Provider<PayloadGenerator> payloadGeneratorProvider;

  private final Provider<MediaValidator> mediaValidatorProvider;

  private final Provider<ChecklistStatusUpdater> checklistStatusUpdaterProvider;

  private final Provider<SyncErrorHandler> syncErrorHandlerProvider;

  public SyncPayloadRepository_Factory(
      Provider<SyncPayloadRemoteDataSource> remoteDataSourceProvider,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<PayloadGenerator> payloadGeneratorProvider,
      Provider<MediaValidator> mediaValidatorProvider,
      Provider<ChecklistStatusUpdater> checklistStatusUpdaterProvider,
      Provider<SyncErrorHandler> syncErrorHandlerProvider) {
    // Providers are only stored here, and none is resolved until get is called, so building the
    // factory does no work on the dependencies.
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
    this.payloadGeneratorProvider = payloadGeneratorProvider;
    this.mediaValidatorProvider = mediaValidatorProvider;
    this.checklistStatusUpdaterProvider = checklistStatusUpdaterProvider;
    this.syncErrorHandlerProvider = syncErrorHandlerProvider;
  }

  @Override
  public SyncPayloadRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved in
    // constructor-parameter order, remote data source first and error handler last. A provider
    // that throws stops the chain before later ones are asked. No result is cached, so every call
    // yields a new repository.
    return newInstance(remoteDataSourceProvider.get(), checklistResponseLocalRepositoryProvider.get(), payloadGeneratorProvider.get(), mediaValidatorProvider.get(), checklistStatusUpdaterProvider.get(), syncErrorHandlerProvider.get());
  }

  public static SyncPayloadRepository_Factory create(
      Provider<SyncPayloadRemoteDataSource> remoteDataSourceProvider,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<PayloadGenerator> payloadGeneratorProvider,
      Provider<MediaValidator> mediaValidatorProvider,
      Provider<ChecklistStatusUpdater> checklistStatusUpdaterProvider,
      Provider<SyncErrorHandler> syncErrorHandlerProvider) {
    return new SyncPayloadRepository_Factory(remoteDataSourceProvider, checklistResponseLocalRepositoryProvider, payloadGeneratorProvider, mediaValidatorProvider, checklistStatusUpdaterProvider, syncErrorHandlerProvider);
  }

  /**
   * Builds the repository straight from already-resolved dependencies and does no null checks of
   * its own, so code that bypasses the providers can use it with objects it wired itself.
   */
  public static SyncPayloadRepository newInstance(SyncPayloadRemoteDataSource remoteDataSource,
      ChecklistResponseLocalRepository checklistResponseLocalRepository,
      PayloadGenerator payloadGenerator, MediaValidator mediaValidator,
      ChecklistStatusUpdater checklistStatusUpdater, SyncErrorHandler syncErrorHandler) {
    return new SyncPayloadRepository(remoteDataSource, checklistResponseLocalRepository, payloadGenerator, mediaValidator, checklistStatusUpdater, syncErrorHandler);
  }
}
