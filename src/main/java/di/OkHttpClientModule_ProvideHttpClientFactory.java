package di;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientModule_ProvideHttpClientFactory implements Dh.d_2 {
  public static OkHttpClient provideHttpClient(NetworkModule networkModule) {
    // Delegates client construction to the module. The result passes through Dh.c_2.d before
    // returning.
    return Dh.c_2.d(networkModule.provideOkHttpClient());
  }
}
