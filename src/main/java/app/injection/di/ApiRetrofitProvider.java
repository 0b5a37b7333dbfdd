package app.injection.di;

import app.endpoints.ApiEndpoints;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Static provider building the API Retrofit from the given client and endpoints.
 */
public abstract class ApiRetrofitProvider implements Dh.d_2 {
  public static Retrofit provideApiRetrofit(AppModule instance, OkHttpClient client,
      ApiEndpoints endpoints) {
    return Dh.c_2.d(instance.provideRetrofit(client, endpoints));
  }
}
