/*
 * Supplies a ChecklistReprovedRepository that ChecklistAnalysisModule builds from a
 * ChecklistAnalysisDataSource. The reproved repository takes the same data source type as the
 * in-analysis repository. get() reads the data source from dataSourceProvider and delegates to the
 * static provideChecklistReprovedRepository.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklistanalysis.datasource.ChecklistAnalysisDataSource;
import checklistanalysis.domain.ChecklistReprovedRepository;

import javax.inject.Provider;

/**
 * Builds the reproved checklists repository on the data source.
 */
public final class ChecklistAnalysisModule_ProvideChecklistReprovedRepositoryFactory implements Factory<ChecklistReprovedRepository> {
  private final ChecklistAnalysisModule module;

  private final Provider<ChecklistAnalysisDataSource> dataSourceProvider;

  public ChecklistAnalysisModule_ProvideChecklistReprovedRepositoryFactory(ChecklistAnalysisModule module, Provider<ChecklistAnalysisDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ChecklistReprovedRepository get() {
    // The data source is fetched on every call. This factory keeps no repository of its own.
    return provideChecklistReprovedRepository(module, dataSourceProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideChecklistReprovedRepositoryFactory create(ChecklistAnalysisModule module, Provider<ChecklistAnalysisDataSource> dataSourceProvider) {
    // create only stores its arguments and resolves nothing, the same as the constructor.
    return new ChecklistAnalysisModule_ProvideChecklistReprovedRepositoryFactory(module, dataSourceProvider);
  }

  public static ChecklistReprovedRepository provideChecklistReprovedRepository(ChecklistAnalysisModule instance, ChecklistAnalysisDataSource dataSource) {
    // A null returned by the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistReprovedRepository(dataSource));
  }
}
