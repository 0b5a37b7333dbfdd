/*
 * Supplies a Retrofit instance to Dagger by calling NetWorkModule.provideApiMobileRetrofit with an
 * OkHttpClient taken from its provider. Each get() asks the provider and the module again and
 * caches nothing; the static method lets callers reach the module without a factory object.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Dagger factory for NetWorkModule.provideApiMobileRetrofit.
 */
public final class NetWorkModule_ProvideApiMobileRetrofitFactory implements Factory<Retrofit> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideApiMobileRetrofitFactory(NetWorkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideApiMobileRetrofit(module, okHttpClientProvider.get());
  }

  public static NetWorkModule_ProvideApiMobileRetrofitFactory create(NetWorkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideApiMobileRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideApiMobileRetrofit(NetWorkModule instance, OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module method returns null, so no null Retrofit enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideApiMobileRetrofit(okHttpClient));
  }
}
