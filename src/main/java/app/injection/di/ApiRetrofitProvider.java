/*
 * Static Dagger factory method that gets a Retrofit from AppModule.provideRetrofit with the client
 * and endpoints, failing with a NullPointerException if the module returns null.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.endpoints.ApiEndpoints;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiRetrofitProvider implements Factory<Retrofit> {
  public static Retrofit provideApiRetrofit(AppModule instance, OkHttpClient client,
      ApiEndpoints endpoints) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, endpoints));
  }
}
