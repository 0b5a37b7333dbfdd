/*
 * Supplies the bulk media API to Dagger. Each get() asks the Retrofit provider again and calls the
 * module's provideRecoveryApi with the result. create builds the factory, and the static
 * provideRecoveryApi lets a caller that already holds a Retrofit call the module directly.
 */
package recovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;
import sync.BulkMediaApi;

import javax.inject.Provider;

/**
 * Creates the bulk media API on the given Retrofit.
 */
public final class RecoveryS3Module_ProvideRecoveryApiFactory implements Factory<BulkMediaApi> {
  private final RecoveryS3Module module;

  private final Provider<Retrofit> retrofitProvider;

  public RecoveryS3Module_ProvideRecoveryApiFactory(RecoveryS3Module module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BulkMediaApi get() {
    return provideRecoveryApi(module, retrofitProvider.get());
  }

  public static RecoveryS3Module_ProvideRecoveryApiFactory create(RecoveryS3Module module, Provider<Retrofit> retrofitProvider) {
    return new RecoveryS3Module_ProvideRecoveryApiFactory(module, retrofitProvider);
  }

  public static BulkMediaApi provideRecoveryApi(RecoveryS3Module instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so callers of this non-null
    // binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryApi(retrofit));
  }
}
