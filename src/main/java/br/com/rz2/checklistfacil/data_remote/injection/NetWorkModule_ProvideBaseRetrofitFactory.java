/*
 * Supplies a Retrofit instance to Dagger from NetWorkModule.provideBaseRetrofit, which takes an
 * OkHttpClient and an ApiEndpoints value. get() resolves both providers, the client first, and
 * passes them with the module to the static provideBaseRetrofit. Nothing is cached here, so each
 * get() builds through the module again.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.endpoints.ApiEndpoints;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Dagger factory for NetWorkModule.provideBaseRetrofit.
 */
public final class NetWorkModule_ProvideBaseRetrofitFactory implements Factory<Retrofit> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiEndpoints> baseUrlProviderProvider;

  public NetWorkModule_ProvideBaseRetrofitFactory(NetWorkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public Retrofit get() {
    // The arguments are evaluated left to right, so okHttpClientProvider is asked before
    // baseUrlProviderProvider.
    return provideBaseRetrofit(module, okHttpClientProvider.get(), baseUrlProviderProvider.get());
  }

  public static NetWorkModule_ProvideBaseRetrofitFactory create(NetWorkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProviderProvider) {
    return new NetWorkModule_ProvideBaseRetrofitFactory(module, okHttpClientProvider, baseUrlProviderProvider);
  }

  public static Retrofit provideBaseRetrofit(NetWorkModule instance, OkHttpClient okHttpClient, ApiEndpoints baseUrlProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseRetrofit(okHttpClient, baseUrlProvider));
  }
}
