package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalrira.datasource.JalriRaDataSource;
import jalrira.domain.JalriRaRepository;

import javax.inject.Provider;

/**
 * Builds the in-analysis repository on the data source.
 */
public final class JalriRaModule_ProvideJalriRaRepositoryFactory implements Factory<JalriRaRepository> {
  private final JalriRaModule module;

  private final Provider<JalriRaDataSource> dataSourceProvider;

  public JalriRaModule_ProvideJalriRaRepositoryFactory(JalriRaModule module, Provider<JalriRaDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public JalriRaRepository get() {
    return provideJalriRaRepository(module, dataSourceProvider.get());
  }

  public static JalriRaModule_ProvideJalriRaRepositoryFactory create(JalriRaModule module, Provider<JalriRaDataSource> dataSourceProvider) {
    return new JalriRaModule_ProvideJalriRaRepositoryFactory(module, dataSourceProvider);
  }

  public static JalriRaRepository provideJalriRaRepository(JalriRaModule instance, JalriRaDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideJalriRaRepository(dataSource));
  }
}
