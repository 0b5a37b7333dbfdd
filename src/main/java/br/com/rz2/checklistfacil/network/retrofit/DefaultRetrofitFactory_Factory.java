/*
 * Supplies DefaultRetrofitFactory objects to Dagger's dependency graph from three injected
 * providers: an OkHttpClient, a Moshi converter factory and the API endpoints. On each call, get()
 * asks every provider for a value and hands the three values to newInstance, which calls the
 * constructor.
 */
package br.com.rz2.checklistfacil.network.retrofit;

import app.endpoints.ApiEndpoints;

import dagger.internal.Factory;

import retrofit2.converter.moshi.MoshiConverterFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultRetrofitFactory_Factory implements Factory<DefaultRetrofitFactory> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  // The ApiEndpoints value becomes the constructor's baseUrl argument.
  private final Provider<ApiEndpoints> baseUrlProvider;

  public DefaultRetrofitFactory_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<ApiEndpoints> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public DefaultRetrofitFactory get() {
    // This builds a new DefaultRetrofitFactory on every call. Whether the client, converter and
    // endpoints are shared between calls depends on how each provider is scoped.
    return newInstance(okHttpClientProvider.get(), moshiConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static DefaultRetrofitFactory_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<ApiEndpoints> baseUrlProvider) {
    return new DefaultRetrofitFactory_Factory(okHttpClientProvider, moshiConverterFactoryProvider, baseUrlProvider);
  }

  // This lets a caller that already holds the three dependencies build the object without
  // providers.
  public static DefaultRetrofitFactory newInstance(OkHttpClient okHttpClient,
      MoshiConverterFactory moshiConverterFactory, ApiEndpoints baseUrl) {
    return new DefaultRetrofitFactory(okHttpClient, moshiConverterFactory, baseUrl);
  }
}
