/*
 * Static Dagger factory method for RetrofitFactory: the OkHttp client, Moshi converter factory and
 * endpoints go to AppModule.provideRemoteDataSource, and checkNotNullFromProvides rejects a null
 * result.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.converter.moshi.MoshiConverterFactory;

import app.endpoints.ApiEndpoints;

import network.RetrofitFactory;

public abstract class RepositoryProvider implements Factory<RetrofitFactory> {
  public static RetrofitFactory provideRepository(AppModule instance, OkHttpClient client,
      MoshiConverterFactory moshiConverterFactory, ApiEndpoints endpoints) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(client, moshiConverterFactory, endpoints));
  }
}
