/*
 * Supplies the recovery data source. get() first resolves the bulk media API through its provider,
 * which builds it from Retrofit. It then passes the API to the module, which wraps it in
 * RecoveryFileRemoteDataSourceImpl.
 */
package recovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import recovery.s3.RecoveryFileRemoteDataSource;
import sync.BulkMediaApi;

import javax.inject.Provider;

/**
 * Builds the S3 recovery data source on the bulk media API.
 */
public final class RecoveryS3Module_ProvideRecoveryFileRemoteDataSourceFactory implements Factory<RecoveryFileRemoteDataSource> {
  private final RecoveryS3Module module;

  private final Provider<BulkMediaApi> recoveryApiProvider;

  public RecoveryS3Module_ProvideRecoveryFileRemoteDataSourceFactory(RecoveryS3Module module, Provider<BulkMediaApi> recoveryApiProvider) {
    this.module = module;
    this.recoveryApiProvider = recoveryApiProvider;
  }

  @Override
  public RecoveryFileRemoteDataSource get() {
    // The constructor only stores the provider, so the API is resolved here at each get() and not
    // when the factory is built.
    return provideRecoveryFileRemoteDataSource(module, recoveryApiProvider.get());
  }

  public static RecoveryS3Module_ProvideRecoveryFileRemoteDataSourceFactory create(RecoveryS3Module module, Provider<BulkMediaApi> recoveryApiProvider) {
    return new RecoveryS3Module_ProvideRecoveryFileRemoteDataSourceFactory(module, recoveryApiProvider);
  }

  public static RecoveryFileRemoteDataSource provideRecoveryFileRemoteDataSource(RecoveryS3Module instance, BulkMediaApi recoveryApi) {
    // A null from the module fails here with an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryFileRemoteDataSource(recoveryApi));
  }
}
