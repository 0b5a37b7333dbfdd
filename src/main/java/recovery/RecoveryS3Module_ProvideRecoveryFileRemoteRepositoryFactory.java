/*
 * Supplies the remote recovery repository at the third link of the chain. get() resolves the data
 * source, and through it the bulk media API and Retrofit, then lets the module wrap it. Only
 * providers are stored, so nothing is built until get() runs, and each get() resolves the whole
 * chain again.
 */
package recovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import recovery.remote.RecoveryFileRemoteRepository;
import recovery.s3.RecoveryFileRemoteDataSource;

import javax.inject.Provider;

/**
 * Builds the remote recovery repository on the data source.
 */
public final class RecoveryS3Module_ProvideRecoveryFileRemoteRepositoryFactory implements Factory<RecoveryFileRemoteRepository> {
  private final RecoveryS3Module module;

  private final Provider<RecoveryFileRemoteDataSource> dataSourceProvider;

  public RecoveryS3Module_ProvideRecoveryFileRemoteRepositoryFactory(RecoveryS3Module module, Provider<RecoveryFileRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RecoveryFileRemoteRepository get() {
    // The data source is resolved before the module runs, so an exception from any link below
    // surfaces from this call.
    return provideRecoveryFileRemoteRepository(module, dataSourceProvider.get());
  }

  public static RecoveryS3Module_ProvideRecoveryFileRemoteRepositoryFactory create(RecoveryS3Module module, Provider<RecoveryFileRemoteDataSource> dataSourceProvider) {
    return new RecoveryS3Module_ProvideRecoveryFileRemoteRepositoryFactory(module, dataSourceProvider);
  }

  public static RecoveryFileRemoteRepository provideRecoveryFileRemoteRepository(RecoveryS3Module instance, RecoveryFileRemoteDataSource dataSource) {
    // Throws rather than returning null if the module yields null for this non-null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryFileRemoteRepository(dataSource));
  }
}
