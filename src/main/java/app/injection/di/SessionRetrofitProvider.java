/*
 * Static Dagger factory method for a Retrofit binding, which AppModule.provideApiRetrofit builds
 * from the given OkHttp client and endpoints and which is checked for null before it is returned.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.endpoints.ApiEndpoints;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class SessionRetrofitProvider implements Factory<Retrofit> {
  public static Retrofit provideSessionRetrofit(AppModule instance,
      OkHttpClient okHttpClient, ApiEndpoints endpoints) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiRetrofit(okHttpClient, endpoints));
  }
}
