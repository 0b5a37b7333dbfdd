/*
 * Dagger factory method that builds the Retrofit instance. The module's provideRetrofit receives
 * the Context and the OkHttpClient, and a null result causes a failure.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public static Retrofit provideRetrofit(NetworkModule networkModule, Context context,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideRetrofit(context, okHttpClient));
  }
}
