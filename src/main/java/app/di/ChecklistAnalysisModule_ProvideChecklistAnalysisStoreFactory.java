/*
 * Supplies a GetChecklistAnalysisInteractor, through the module method named
 * provideChecklistAnalysisStore, from a ChecklistAnalysisRepository. get() resolves the repository
 * from its Provider and delegates to the static method of the same name, which returns whatever
 * the module builds once it has passed the null check. This factory shares its repository input
 * type with the in-analysis filter interactor factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklist.analysis.interactor.GetChecklistAnalysisInteractor;
import checklistanalysis.domain.ChecklistAnalysisRepository;

import javax.inject.Provider;

/**
 * Builds the in-analysis list interactor on the repository.
 */
public final class ChecklistAnalysisModule_ProvideChecklistAnalysisStoreFactory implements Factory<GetChecklistAnalysisInteractor> {
  private final ChecklistAnalysisModule module;

  /**
   * A Provider is stored rather than a repository, so the repository is only requested when get()
   * runs.
   */
  private final Provider<ChecklistAnalysisRepository> getChecklistAnalysisRepositoryProvider;

  public ChecklistAnalysisModule_ProvideChecklistAnalysisStoreFactory(ChecklistAnalysisModule module, Provider<ChecklistAnalysisRepository> getChecklistAnalysisRepositoryProvider) {
    this.module = module;
    this.getChecklistAnalysisRepositoryProvider = getChecklistAnalysisRepositoryProvider;
  }

  @Override
  public GetChecklistAnalysisInteractor get() {
    // The module is asked again on every call, and this class caches no interactor.
    return provideChecklistAnalysisStore(module, getChecklistAnalysisRepositoryProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideChecklistAnalysisStoreFactory create(ChecklistAnalysisModule module, Provider<ChecklistAnalysisRepository> getChecklistAnalysisRepositoryProvider) {
    return new ChecklistAnalysisModule_ProvideChecklistAnalysisStoreFactory(module, getChecklistAnalysisRepositoryProvider);
  }

  public static GetChecklistAnalysisInteractor provideChecklistAnalysisStore(ChecklistAnalysisModule instance, ChecklistAnalysisRepository getChecklistAnalysisRepository) {
    // A null from the module is rejected with a NullPointerException, so callers never receive a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistAnalysisStore(getChecklistAnalysisRepository));
  }
}
