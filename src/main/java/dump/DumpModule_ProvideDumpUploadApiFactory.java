/*
 * Supplies the dump upload API: each get() reads Retrofit from its provider and lets the held
 * DumpModule build the API, whose result must not be null.
 */
package dump;

import app.backup.remote.DatabaseDumpApi;
import app.dump2.DumpModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for the API that asks for the dump upload URL and uploads the dump.
 */
public final class DumpModule_ProvideDumpUploadApiFactory implements Factory<DatabaseDumpApi> {
  private final DumpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DumpModule_ProvideDumpUploadApiFactory(DumpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DatabaseDumpApi get() {
    return provideDumpUploadApi(module, retrofitProvider.get());
  }

  /**
   * create() only wraps the constructor; both keep the module and provider as given.
   */
  public static DumpModule_ProvideDumpUploadApiFactory create(DumpModule module, Provider<Retrofit> retrofitProvider) {
    return new DumpModule_ProvideDumpUploadApiFactory(module, retrofitProvider);
  }

  public static DatabaseDumpApi provideDumpUploadApi(DumpModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException here, before any caller gets it.
    return Preconditions.checkNotNullFromProvides(instance.provideDumpUploadApi(retrofit));
  }
}
