/*
 * Supplies the Retrofit instance for the update-data code by passing an OkHttpClient and
 * ApiEndpoints to UpdateDataModule.provideUpdateDataBaseRetrofit. get() resolves the client before
 * the endpoints. The static helper then invokes the module method and throws if it returns null.
 */
package br.com.rz2.checklistfacil.update.impl.domain.di;

import okhttp3.OkHttpClient;

import app.endpoints.ApiEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpdateDataModule_ProvideUpdateDataBaseRetrofitFactory implements Factory<Retrofit> {
  private final UpdateDataModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This provider yields an ApiEndpoints object, which is passed to the module method as its
   * baseUrl argument.
   */
  private final Provider<ApiEndpoints> baseUrlProvider;

  public UpdateDataModule_ProvideUpdateDataBaseRetrofitFactory(UpdateDataModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Asking for Retrofit also builds the OkHttpClient graph, including SessionSettings and
    // Context, through okHttpClientProvider.
    return provideUpdateDataBaseRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static UpdateDataModule_ProvideUpdateDataBaseRetrofitFactory create(
      UpdateDataModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEndpoints> baseUrlProvider) {
    return new UpdateDataModule_ProvideUpdateDataBaseRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideUpdateDataBaseRetrofit(UpdateDataModule instance,
      OkHttpClient okHttpClient, ApiEndpoints baseUrl) {
    // A null Retrofit from the module becomes an exception here instead of a null dependency
    // further down.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDataBaseRetrofit(okHttpClient, baseUrl));
  }
}
