package br.com.rz2.checklistfacil.features.actions.domain.di;

import Dh.c_2;
import Dh.d_2;

import app.endpoints.ApiEndpoints;

import fj.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() call builds a new Retrofit from whatever the two providers return at that moment;
 * this factory holds no cached instance, so any sharing depends on the providers or on scoping
 * applied around it.
 */
public final class ActionModule_ProvideActionBaseRetrofitFactory implements d_2 {
  private final ActionModule module;

  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<ApiEndpoints> baseUrlProvider;

  public ActionModule_ProvideActionBaseRetrofitFactory(ActionModule module,
      a_2<OkHttpClient> okHttpClientProvider, a_2<ApiEndpoints> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideActionBaseRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static ActionModule_ProvideActionBaseRetrofitFactory create(ActionModule module,
      a_2<OkHttpClient> okHttpClientProvider, a_2<ApiEndpoints> baseUrlProvider) {
    return new ActionModule_ProvideActionBaseRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideActionBaseRetrofit(ActionModule instance,
      OkHttpClient okHttpClient, ApiEndpoints baseUrl) {
    // The module's result passes through c_2.d before the cast, so the value the caller sees is
    // whatever c_2.d hands back.
    return (Retrofit) c_2.d(instance.provideActionBaseRetrofit(okHttpClient, baseUrl));
  }
}
