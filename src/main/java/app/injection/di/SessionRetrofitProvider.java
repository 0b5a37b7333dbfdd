package app.injection.di;

import app.endpoints.ApiEndpoints;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Static provider building the session Retrofit from the given client and endpoints.
 */
public abstract class SessionRetrofitProvider implements Dh.d_2 {
  public static Retrofit provideSessionRetrofit(AppModule instance,
      OkHttpClient okHttpClient, ApiEndpoints endpoints) {
    return Dh.c_2.d(instance.provideApiRetrofit(okHttpClient, endpoints));
  }
}
