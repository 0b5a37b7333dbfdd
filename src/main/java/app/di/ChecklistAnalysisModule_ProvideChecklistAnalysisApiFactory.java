/*
 * Supplies a ChecklistAnalysisApi by passing a Retrofit instance to ChecklistAnalysisModule. get()
 * reads the Retrofit from its Provider and delegates to the static provideChecklistAnalysisApi,
 * which other code can also call directly with a module and a Retrofit.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklistanalysis.api.ChecklistAnalysisApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the in-analysis checklists API on the given Retrofit.
 */
public final class ChecklistAnalysisModule_ProvideChecklistAnalysisApiFactory implements Factory<ChecklistAnalysisApi> {
  private final ChecklistAnalysisModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChecklistAnalysisModule_ProvideChecklistAnalysisApiFactory(ChecklistAnalysisModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChecklistAnalysisApi get() {
    // Each call fetches Retrofit and asks the module again, because this factory caches nothing
    // itself.
    return provideChecklistAnalysisApi(module, retrofitProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideChecklistAnalysisApiFactory create(ChecklistAnalysisModule module, Provider<Retrofit> retrofitProvider) {
    return new ChecklistAnalysisModule_ProvideChecklistAnalysisApiFactory(module, retrofitProvider);
  }

  public static ChecklistAnalysisApi provideChecklistAnalysisApi(ChecklistAnalysisModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here and does not reach
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistAnalysisApi(retrofit));
  }
}
