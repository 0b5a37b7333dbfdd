/*
 * Supplies a ChecklistAnalysisDataSource that ChecklistAnalysisModule builds from a
 * ChecklistAnalysisApi. The API is read from checklistAnalysisApiProvider only when get() runs, so
 * it is not requested until a data source is asked for. The repository factories in this package
 * take a ChecklistAnalysisDataSource as their input.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklistanalysis.api.ChecklistAnalysisApi;
import checklistanalysis.datasource.ChecklistAnalysisDataSource;

import javax.inject.Provider;

/**
 * Builds the in-analysis data source on the API.
 */
public final class ChecklistAnalysisModule_ProvideChecklistAnalysisDataSourceFactory implements Factory<ChecklistAnalysisDataSource> {
  private final ChecklistAnalysisModule module;

  private final Provider<ChecklistAnalysisApi> checklistAnalysisApiProvider;

  public ChecklistAnalysisModule_ProvideChecklistAnalysisDataSourceFactory(ChecklistAnalysisModule module, Provider<ChecklistAnalysisApi> checklistAnalysisApiProvider) {
    this.module = module;
    this.checklistAnalysisApiProvider = checklistAnalysisApiProvider;
  }

  @Override
  public ChecklistAnalysisDataSource get() {
    // The provider is queried once per get(), and its value is passed straight to the module.
    return provideChecklistAnalysisDataSource(module, checklistAnalysisApiProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideChecklistAnalysisDataSourceFactory create(ChecklistAnalysisModule module, Provider<ChecklistAnalysisApi> checklistAnalysisApiProvider) {
    // Like the constructor, create only stores the module and the provider and reads neither of
    // them.
    return new ChecklistAnalysisModule_ProvideChecklistAnalysisDataSourceFactory(module, checklistAnalysisApiProvider);
  }

  public static ChecklistAnalysisDataSource provideChecklistAnalysisDataSource(ChecklistAnalysisModule instance, ChecklistAnalysisApi checklistAnalysisApi) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistAnalysisDataSource(checklistAnalysisApi));
  }
}
