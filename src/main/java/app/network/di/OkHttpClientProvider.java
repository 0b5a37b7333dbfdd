package app.network.di;

import okhttp3.OkHttpClient;

/**
 * Static provider for the module's OkHttpClient.
 */
public abstract class OkHttpClientProvider implements Dh.d_2 {
  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    return Dh.c_2.d(instance.provideOkHttpClient());
  }
}
