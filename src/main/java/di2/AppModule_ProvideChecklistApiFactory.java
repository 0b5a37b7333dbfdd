/*
 * Supplies CompanyDataApi by calling the AppModule method named provideChecklistApi with a
 * Retrofit drawn from retrofitProvider. create builds the factory, and get delegates to the static
 * method, which holds the one call into the module.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.CompanyDataApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the company data API on the given Retrofit.
 */
public final class AppModule_ProvideChecklistApiFactory implements Factory<CompanyDataApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideChecklistApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompanyDataApi get() {
    // retrofitProvider.get() and the module call both run on every get, so each injection may get
    // a new API instance unless a scope caches it.
    return provideChecklistApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideChecklistApiFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideChecklistApiFactory(module, retrofitProvider);
  }

  public static CompanyDataApi provideChecklistApi(AppModule instance, Retrofit retrofit) {
    // A null returned by the module method turns into an exception here instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistApi(retrofit));
  }
}
