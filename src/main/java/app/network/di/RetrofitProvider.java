package app.network.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Static provider that returns the Retrofit instance built by the module, passed through Preconditions.checkNotNullFromProvides.
 */
public abstract class RetrofitProvider implements Factory {
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, context));
  }
}
