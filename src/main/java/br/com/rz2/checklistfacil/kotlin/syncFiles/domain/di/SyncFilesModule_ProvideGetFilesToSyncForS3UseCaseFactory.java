/*
 * Supplies GetFilesToSyncForS3UseCase. get() resolves both providers at call time, the repository
 * first and then the item response file repository, and passes them in that order to the module's
 * provide method. The static helper wraps that call in Dagger's null check, so a provide method
 * that returns null fails with an exception here instead of handing null to the dependent class.
 * create only stores the two providers.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the use case that lists the item files waiting for S3.
 */
public final class SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory implements Factory<GetFilesToSyncForS3UseCase> {
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  public SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory(Provider<GetFilesToSyncForS3Repository> repositoryProvider, Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.itemResponseFileRepositoryProvider = itemResponseFileRepositoryProvider;
  }

  @Override
  public GetFilesToSyncForS3UseCase get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return provideGetFilesToSyncForS3UseCase(repositoryProvider.get(), itemResponseFileRepositoryProvider.get());
  }

  public static SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory create(Provider<GetFilesToSyncForS3Repository> repositoryProvider, Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider) {
    return new SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory(repositoryProvider, itemResponseFileRepositoryProvider);
  }

  public static GetFilesToSyncForS3UseCase provideGetFilesToSyncForS3UseCase(GetFilesToSyncForS3Repository repository, ItemResponseFileLocalRepository itemResponseFileRepository) {
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.provideGetFilesToSyncForS3UseCase(repository, itemResponseFileRepository));
  }
}
