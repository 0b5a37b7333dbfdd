/*
 * Supplies an ApplyUrlProvider by handing an ApiEndpoints to ChecklistAnalysisModule. get() reads
 * the endpoints from its Provider and passes them to the static provideBaseUrlRepository. That
 * static method calls the module and rejects a null result, and other code can call it directly
 * with a module and endpoints.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checklist.navigation.ApplyUrlProvider;
import app.endpoints.ApiEndpoints;

import javax.inject.Provider;

/**
 * Builds the web view URL provider on the API endpoints.
 */
public final class ChecklistAnalysisModule_ProvideBaseUrlRepositoryFactory implements Factory<ApplyUrlProvider> {
  private final ChecklistAnalysisModule module;

  private final Provider<ApiEndpoints> baseUrlProviderProvider;

  public ChecklistAnalysisModule_ProvideBaseUrlRepositoryFactory(ChecklistAnalysisModule module, Provider<ApiEndpoints> baseUrlProviderProvider) {
    this.module = module;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public ApplyUrlProvider get() {
    // The endpoints are fetched from the provider on every call. This factory keeps no result of
    // its own between calls.
    return provideBaseUrlRepository(module, baseUrlProviderProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideBaseUrlRepositoryFactory create(ChecklistAnalysisModule module, Provider<ApiEndpoints> baseUrlProviderProvider) {
    return new ChecklistAnalysisModule_ProvideBaseUrlRepositoryFactory(module, baseUrlProviderProvider);
  }

  public static ApplyUrlProvider provideBaseUrlRepository(ChecklistAnalysisModule instance, ApiEndpoints baseUrlProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlRepository(baseUrlProvider));
  }
}
