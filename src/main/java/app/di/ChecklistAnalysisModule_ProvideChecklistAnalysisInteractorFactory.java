/*
 * Supplies a FilterChecklistAnalysisInteractor that ChecklistAnalysisModule builds from a
 * ChecklistAnalysisRepository. Data flows one way: get() pulls a repository from its Provider,
 * passes it to the static provideChecklistAnalysisInteractor, and that method asks the module and
 * checks the result. The repository input is the type produced by the in-analysis repository
 * factory in this package.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklist.analysis.interactor.FilterChecklistAnalysisInteractor;
import checklistanalysis.domain.ChecklistAnalysisRepository;

import javax.inject.Provider;

/**
 * Builds the in-analysis filter interactor on the repository.
 */
public final class ChecklistAnalysisModule_ProvideChecklistAnalysisInteractorFactory implements Factory<FilterChecklistAnalysisInteractor> {
  private final ChecklistAnalysisModule module;

  /**
   * Holds a Provider of the repository, not a repository, so nothing is resolved until get() is
   * called.
   */
  private final Provider<ChecklistAnalysisRepository> getChecklistAnalysisRepositoryProvider;

  public ChecklistAnalysisModule_ProvideChecklistAnalysisInteractorFactory(ChecklistAnalysisModule module, Provider<ChecklistAnalysisRepository> getChecklistAnalysisRepositoryProvider) {
    this.module = module;
    this.getChecklistAnalysisRepositoryProvider = getChecklistAnalysisRepositoryProvider;
  }

  @Override
  public FilterChecklistAnalysisInteractor get() {
    // Each call resolves the repository and asks the module again. This class stores no
    // interactor.
    return provideChecklistAnalysisInteractor(module, getChecklistAnalysisRepositoryProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideChecklistAnalysisInteractorFactory create(ChecklistAnalysisModule module, Provider<ChecklistAnalysisRepository> getChecklistAnalysisRepositoryProvider) {
    return new ChecklistAnalysisModule_ProvideChecklistAnalysisInteractorFactory(module, getChecklistAnalysisRepositoryProvider);
  }

  public static FilterChecklistAnalysisInteractor provideChecklistAnalysisInteractor(ChecklistAnalysisModule instance, ChecklistAnalysisRepository getChecklistAnalysisRepository) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistAnalysisInteractor(getChecklistAnalysisRepository));
  }
}
