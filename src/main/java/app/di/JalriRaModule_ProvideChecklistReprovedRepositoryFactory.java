package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jalrira.datasource.JalriRaDataSource;
import jalrira.domain.ChecklistReprovedRepository;

import javax.inject.Provider;

/**
 * Builds the reproved checklists repository on the data source.
 */
public final class JalriRaModule_ProvideChecklistReprovedRepositoryFactory implements Factory<ChecklistReprovedRepository> {
  private final JalriRaModule module;

  private final Provider<JalriRaDataSource> dataSourceProvider;

  public JalriRaModule_ProvideChecklistReprovedRepositoryFactory(JalriRaModule module, Provider<JalriRaDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ChecklistReprovedRepository get() {
    return provideChecklistReprovedRepository(module, dataSourceProvider.get());
  }

  public static JalriRaModule_ProvideChecklistReprovedRepositoryFactory create(JalriRaModule module, Provider<JalriRaDataSource> dataSourceProvider) {
    return new JalriRaModule_ProvideChecklistReprovedRepositoryFactory(module, dataSourceProvider);
  }

  public static ChecklistReprovedRepository provideChecklistReprovedRepository(JalriRaModule instance, JalriRaDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistReprovedRepository(dataSource));
  }
}
