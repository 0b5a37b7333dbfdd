package di;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitModule_ProvideRetrofitFactory implements Dh.d_2 {
  public static Retrofit provideRetrofit(NetworkModule networkModule, Context context,
      OkHttpClient okHttpClient) {
    // Retrofit is built from the module with the given context and OkHttpClient.
    return Dh.c_2.d(networkModule.provideRetrofit(context, okHttpClient));
  }
}
