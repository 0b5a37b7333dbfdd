package app.network.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Static provider that returns the Retrofit instance built by the module, passed through Dh.c_2.d.
 */
public abstract class RetrofitProvider implements Dh.d_2 {
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Context context) {
    return Dh.c_2.d(instance.provideRetrofit(okHttpClient, context));
  }
}
