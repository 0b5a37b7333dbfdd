/*
 * Builds the backup API for the dependency graph: get() takes a Retrofit from its provider and
 * passes it, with the held DumpModule, to the static provideDatabaseBackupApi, which rejects a
 * null result.
 */
package dump;

import app.backup.remote.DatabaseBackupApi;
import app.dump2.DumpModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for the API that records the uploaded dump as the database backup.
 */
public final class DumpModule_ProvideDatabaseBackupApiFactory implements Factory<DatabaseBackupApi> {
  private final DumpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DumpModule_ProvideDatabaseBackupApiFactory(DumpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DatabaseBackupApi get() {
    // The provider is asked on every call and nothing is cached here, so sharing depends on the
    // provider's scope.
    return provideDatabaseBackupApi(module, retrofitProvider.get());
  }

  public static DumpModule_ProvideDatabaseBackupApiFactory create(DumpModule module, Provider<Retrofit> retrofitProvider) {
    return new DumpModule_ProvideDatabaseBackupApiFactory(module, retrofitProvider);
  }

  public static DatabaseBackupApi provideDatabaseBackupApi(DumpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseBackupApi(retrofit));
  }
}
