/*
 * Supplies the file recovery use case, the top of the recovery chain. get() resolves the local
 * repository, the remote repository and the use case configuration from their providers and hands
 * them to the module. Resolving the remote repository in turn pulls the data source, the bulk
 * media API and Retrofit, so one get() resolves the whole chain afresh. The static create and
 * provideRecoveryFileUseCase methods let the component build the factory or call the module with
 * ready arguments.
 */
package recovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.usecase.UseCase;
import recovery.remote.RecoveryFileRemoteRepository;
import recovery.repository.RecoveryFileRepository;

import javax.inject.Provider;

/**
 * Builds the file recovery use case on the local and remote repositories.
 */
public final class RecoveryS3Module_ProvideRecoveryFileUseCaseFactory implements Factory<RecoveryFileUseCase> {
  private final RecoveryS3Module module;

  private final Provider<RecoveryFileRepository> localRepositoryProvider;

  private final Provider<RecoveryFileRemoteRepository> remoteRepositoryProvider;

  private final Provider<UseCase.Configuration> configurationProvider;

  public RecoveryS3Module_ProvideRecoveryFileUseCaseFactory(RecoveryS3Module module, Provider<RecoveryFileRepository> localRepositoryProvider, Provider<RecoveryFileRemoteRepository> remoteRepositoryProvider, Provider<UseCase.Configuration> configurationProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RecoveryFileUseCase get() {
    // Java evaluates the arguments left to right, so the local repository comes before the remote
    // chain and the configuration. An exception in any provider stops the call before the module
    // runs.
    return provideRecoveryFileUseCase(module, localRepositoryProvider.get(), remoteRepositoryProvider.get(), configurationProvider.get());
  }

  public static RecoveryS3Module_ProvideRecoveryFileUseCaseFactory create(RecoveryS3Module module, Provider<RecoveryFileRepository> localRepositoryProvider, Provider<RecoveryFileRemoteRepository> remoteRepositoryProvider, Provider<UseCase.Configuration> configurationProvider) {
    return new RecoveryS3Module_ProvideRecoveryFileUseCaseFactory(module, localRepositoryProvider, remoteRepositoryProvider, configurationProvider);
  }

  public static RecoveryFileUseCase provideRecoveryFileUseCase(RecoveryS3Module instance, RecoveryFileRepository localRepository, RecoveryFileRemoteRepository remoteRepository, UseCase.Configuration configuration) {
    // A null use case from the module is turned into an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryFileUseCase(localRepository, remoteRepository, configuration));
  }
}
