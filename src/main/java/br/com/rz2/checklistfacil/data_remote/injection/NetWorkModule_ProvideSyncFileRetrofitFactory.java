/*
 * Supplies a Retrofit through NetWorkModule.provideSyncFileRetrofit, combining an OkHttpClient and
 * an ApiEndpoints value drawn from two separate providers; a null result from the module is
 * rejected with a NullPointerException.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.endpoints.ApiEndpoints;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvideSyncFileRetrofitFactory implements Factory<Retrofit> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holds ApiEndpoints despite its name; the value goes to the module's baseUrl parameter as it
   * is.
   */
  private final Provider<ApiEndpoints> baseUrlProvider;

  public NetWorkModule_ProvideSyncFileRetrofitFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on each call, client first, then endpoints; nothing is cached, so
    // each get() reaches the module method again.
    return provideSyncFileRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetWorkModule_ProvideSyncFileRetrofitFactory create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProvider) {
    return new NetWorkModule_ProvideSyncFileRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideSyncFileRetrofit(NetWorkModule instance,
      OkHttpClient okHttpClient, ApiEndpoints baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncFileRetrofit(okHttpClient, baseUrl));
  }
}
