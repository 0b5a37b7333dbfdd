package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checklist.navigation.ApplyUrlProvider;
import app.endpoints.ApiEndpoints;

import javax.inject.Provider;

/**
 * Builds the web view URL provider on the API endpoints.
 */
public final class JalriRaModule_ProvideBaseUrlRepositoryFactory implements Factory<ApplyUrlProvider> {
  private final JalriRaModule module;

  private final Provider<ApiEndpoints> baseUrlProviderProvider;

  public JalriRaModule_ProvideBaseUrlRepositoryFactory(JalriRaModule module, Provider<ApiEndpoints> baseUrlProviderProvider) {
    this.module = module;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public ApplyUrlProvider get() {
    return provideBaseUrlRepository(module, baseUrlProviderProvider.get());
  }

  public static JalriRaModule_ProvideBaseUrlRepositoryFactory create(JalriRaModule module, Provider<ApiEndpoints> baseUrlProviderProvider) {
    return new JalriRaModule_ProvideBaseUrlRepositoryFactory(module, baseUrlProviderProvider);
  }

  public static ApplyUrlProvider provideBaseUrlRepository(JalriRaModule instance, ApiEndpoints baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlRepository(baseUrlProvider));
  }
}
