package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient provideHttpClient(NetworkModule networkModule) {
    // Delegates client construction to the module. The result is checked not to be null before
    // returning.
    return Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient());
  }
}
