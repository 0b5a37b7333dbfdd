/*
 * Dagger factory for the checklists' Retrofit: get() pulls an OkHttpClient and the ApiEndpoints
 * from their providers and hands both to ChecklistsModule.provideChecklistBaseRetrofit. The
 * factory keeps no instance, so each get() asks both providers and the module again. Any reuse of
 * one Retrofit has to come from how the component wraps this factory.
 */
package checklists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.endpoints.ApiEndpoints;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the checklists' Retrofit on their client and the app's base URL.
 */
public final class ChecklistsModule_ProvideChecklistBaseRetrofitFactory implements Factory<Retrofit> {
  private final ChecklistsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiEndpoints> baseUrlProviderProvider;

  public ChecklistsModule_ProvideChecklistBaseRetrofitFactory(ChecklistsModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public Retrofit get() {
    return provideChecklistBaseRetrofit(module, okHttpClientProvider.get(), baseUrlProviderProvider.get());
  }

  public static ChecklistsModule_ProvideChecklistBaseRetrofitFactory create(ChecklistsModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProviderProvider) {
    return new ChecklistsModule_ProvideChecklistBaseRetrofitFactory(module, okHttpClientProvider, baseUrlProviderProvider);
  }

  /**
   * Static path that builds the Retrofit without a factory instance. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null.
   */
  public static Retrofit provideChecklistBaseRetrofit(ChecklistsModule instance, OkHttpClient okHttpClient, ApiEndpoints baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistBaseRetrofit(okHttpClient, baseUrlProvider));
  }
}
