/*
 * Dagger Factory for the picture screens' Retrofit. On each get it pulls a client and endpoints
 * from their providers and passes them to the module's method. Nothing is cached here, so every
 * get yields a new Retrofit.
 */
package presentationfiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.endpoints.ApiEndpoints;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the picture screens' Retrofit on their client and the app's base URL.
 */
public final class PresentationFilesModule_ProvidePresentationFilesBaseRetrofitFactory implements Factory<Retrofit> {
  /**
   * The module instance whose providePresentationFilesBaseRetrofit does the real building.
   */
  private final PresentationFilesModule module;

  /**
   * Read at get time, not at construction, so this factory can be built before a client exists.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the ApiEndpoints whose baseUrl the Retrofit is pointed at.
   */
  private final Provider<ApiEndpoints> baseUrlProviderProvider;

  public PresentationFilesModule_ProvidePresentationFilesBaseRetrofitFactory(PresentationFilesModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, the client first, then the endpoints.
    return providePresentationFilesBaseRetrofit(module, okHttpClientProvider.get(), baseUrlProviderProvider.get());
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static PresentationFilesModule_ProvidePresentationFilesBaseRetrofitFactory create(PresentationFilesModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiEndpoints> baseUrlProviderProvider) {
    return new PresentationFilesModule_ProvidePresentationFilesBaseRetrofitFactory(module, okHttpClientProvider, baseUrlProviderProvider);
  }

  public static Retrofit providePresentationFilesBaseRetrofit(PresentationFilesModule instance, OkHttpClient okHttpClient, ApiEndpoints baseUrlProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providePresentationFilesBaseRetrofit(okHttpClient, baseUrlProvider));
  }
}
