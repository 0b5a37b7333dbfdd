/*
 * Supplies a Retrofit instance by calling ActionModule.provideActionBaseRetrofit with an
 * OkHttpClient and a BaseUrl from two stored providers. The module is held directly, not through a
 * provider. Each get() fetches both values afresh, and the static provideActionBaseRetrofit passes
 * the module's result through Preconditions.checkNotNullFromProvides before returning it.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ak.OkHttpClient;

import Ng.Factory;
import Ng.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import B7.BaseUrl;

public final class ActionModule_ProvideActionBaseRetrofitFactory implements Factory<Retrofit> {
  private final ActionModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BaseUrl> baseUrlProvider;

  public ActionModule_ProvideActionBaseRetrofitFactory(ActionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BaseUrl> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideActionBaseRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static ActionModule_ProvideActionBaseRetrofitFactory create(ActionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BaseUrl> baseUrlProvider) {
    return new ActionModule_ProvideActionBaseRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideActionBaseRetrofit(ActionModule instance,
      OkHttpClient okHttpClient, BaseUrl baseUrl) {
    // Whatever the module returns is checked through Preconditions.checkNotNullFromProvides before
    // the caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideActionBaseRetrofit(okHttpClient, baseUrl));
  }
}
