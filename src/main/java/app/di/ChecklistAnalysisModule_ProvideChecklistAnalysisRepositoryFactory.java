/*
 * Supplies a ChecklistAnalysisRepository that ChecklistAnalysisModule builds from a
 * ChecklistAnalysisDataSource. get() reads the data source from dataSourceProvider and hands it to
 * the static provideChecklistAnalysisRepository, which calls the module. Its output type is the
 * input of both in-analysis interactor factories in this package.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklistanalysis.datasource.ChecklistAnalysisDataSource;
import checklistanalysis.domain.ChecklistAnalysisRepository;

import javax.inject.Provider;

/**
 * Builds the in-analysis repository on the data source.
 */
public final class ChecklistAnalysisModule_ProvideChecklistAnalysisRepositoryFactory implements Factory<ChecklistAnalysisRepository> {
  private final ChecklistAnalysisModule module;

  private final Provider<ChecklistAnalysisDataSource> dataSourceProvider;

  public ChecklistAnalysisModule_ProvideChecklistAnalysisRepositoryFactory(ChecklistAnalysisModule module, Provider<ChecklistAnalysisDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ChecklistAnalysisRepository get() {
    // The data source is fetched from the provider on every call. This factory keeps no repository
    // between calls.
    return provideChecklistAnalysisRepository(module, dataSourceProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideChecklistAnalysisRepositoryFactory create(ChecklistAnalysisModule module, Provider<ChecklistAnalysisDataSource> dataSourceProvider) {
    return new ChecklistAnalysisModule_ProvideChecklistAnalysisRepositoryFactory(module, dataSourceProvider);
  }

  public static ChecklistAnalysisRepository provideChecklistAnalysisRepository(ChecklistAnalysisModule instance, ChecklistAnalysisDataSource dataSource) {
    // checkNotNullFromProvides turns a null returned by the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistAnalysisRepository(dataSource));
  }
}
