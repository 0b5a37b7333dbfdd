package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalrira.api.JalriRaApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the in-analysis checklists API on the given Retrofit.
 */
public final class JalriRaModule_ProvideJalriRaApiFactory implements Factory<JalriRaApi> {
  private final JalriRaModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JalriRaModule_ProvideJalriRaApiFactory(JalriRaModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JalriRaApi get() {
    return provideJalriRaApi(module, retrofitProvider.get());
  }

  public static JalriRaModule_ProvideJalriRaApiFactory create(JalriRaModule module, Provider<Retrofit> retrofitProvider) {
    return new JalriRaModule_ProvideJalriRaApiFactory(module, retrofitProvider);
  }

  public static JalriRaApi provideJalriRaApi(JalriRaModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideJalriRaApi(retrofit));
  }
}
