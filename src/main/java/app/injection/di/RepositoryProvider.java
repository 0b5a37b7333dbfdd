package app.injection.di;

import okhttp3.OkHttpClient;

import retrofit2.converter.moshi.MoshiConverterFactory;

import app.endpoints.ApiEndpoints;

import network.RetrofitFactory;

/**
 * Static provider building the remote data source from the client, the Moshi converter factory and
 * the endpoints.
 */
public abstract class RepositoryProvider implements Dh.d_2 {
  public static RetrofitFactory provideRepository(AppModule instance, OkHttpClient client,
      MoshiConverterFactory moshiConverterFactory, ApiEndpoints endpoints) {
    return Dh.c_2.d(instance.provideRemoteDataSource(client, moshiConverterFactory, endpoints));
  }
}
