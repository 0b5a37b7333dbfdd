package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalrira.api.JalriRaApi;
import jalrira.datasource.JalriRaDataSource;

import javax.inject.Provider;

/**
 * Builds the in-analysis data source on the API.
 */
public final class JalriRaModule_ProvideJalriRaDataSourceFactory implements Factory<JalriRaDataSource> {
  private final JalriRaModule module;

  private final Provider<JalriRaApi> jalriRaApiProvider;

  public JalriRaModule_ProvideJalriRaDataSourceFactory(JalriRaModule module, Provider<JalriRaApi> jalriRaApiProvider) {
    this.module = module;
    this.jalriRaApiProvider = jalriRaApiProvider;
  }

  @Override
  public JalriRaDataSource get() {
    return provideJalriRaDataSource(module, jalriRaApiProvider.get());
  }

  public static JalriRaModule_ProvideJalriRaDataSourceFactory create(JalriRaModule module, Provider<JalriRaApi> jalriRaApiProvider) {
    return new JalriRaModule_ProvideJalriRaDataSourceFactory(module, jalriRaApiProvider);
  }

  public static JalriRaDataSource provideJalriRaDataSource(JalriRaModule instance, JalriRaApi jalriRaApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideJalriRaDataSource(jalriRaApi));
  }
}
