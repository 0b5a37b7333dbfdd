/*
 * Supplies a Retrofit instance for the action feature by asking ActionModule to build one from an
 * OkHttpClient and an ApiEndpoints value. get() pulls both dependencies from their providers and
 * hands them to the static provideActionBaseRetrofit. Callers that already hold the dependencies
 * can call that static method directly with any module instance, without building a factory.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.endpoints.ApiEndpoints;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ActionModule_ProvideActionBaseRetrofitFactory implements Factory<Retrofit> {
  private final ActionModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiEndpoints> baseUrlProvider;

  public ActionModule_ProvideActionBaseRetrofitFactory(ActionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * No result is cached here. Every call requests a client and then the endpoints from the
   * providers, in that order, and rebuilds the Retrofit through the module.
   */
  @Override
  public Retrofit get() {
    return provideActionBaseRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static ActionModule_ProvideActionBaseRetrofitFactory create(ActionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProvider) {
    return new ActionModule_ProvideActionBaseRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideActionBaseRetrofit(ActionModule instance,
      OkHttpClient okHttpClient, ApiEndpoints baseUrl) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before the cast, so the value the caller sees is
    // whatever Preconditions.checkNotNullFromProvides hands back.
    return (Retrofit) Preconditions.checkNotNullFromProvides(instance.provideActionBaseRetrofit(okHttpClient, baseUrl));
  }
}
