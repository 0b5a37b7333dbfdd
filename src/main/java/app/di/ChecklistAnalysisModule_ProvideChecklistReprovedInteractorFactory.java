/*
 * Supplies a FilterChecklistReprovedInteractor that ChecklistAnalysisModule builds from a
 * ChecklistReprovedRepository. get() pulls the repository from its Provider and passes it to the
 * static provideChecklistReprovedInteractor, which calls the module and checks the result for
 * null. The repository input is the type produced by the reproved repository factory in this
 * package.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklist.reproved.interactor.FilterChecklistReprovedInteractor;
import checklistanalysis.domain.ChecklistReprovedRepository;

import javax.inject.Provider;

/**
 * Builds the reproved checklists filter interactor on the repository.
 */
public final class ChecklistAnalysisModule_ProvideChecklistReprovedInteractorFactory implements Factory<FilterChecklistReprovedInteractor> {
  private final ChecklistAnalysisModule module;

  /**
   * Holds a Provider rather than a repository, so no repository is requested until get() is
   * called.
   */
  private final Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider;

  public ChecklistAnalysisModule_ProvideChecklistReprovedInteractorFactory(ChecklistAnalysisModule module, Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider) {
    this.module = module;
    this.getChecklistReprovedRepositoryProvider = getChecklistReprovedRepositoryProvider;
  }

  @Override
  public FilterChecklistReprovedInteractor get() {
    // Each call resolves the repository again and asks the module for a new result. This factory
    // stores nothing between calls.
    return provideChecklistReprovedInteractor(module, getChecklistReprovedRepositoryProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideChecklistReprovedInteractorFactory create(ChecklistAnalysisModule module, Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider) {
    return new ChecklistAnalysisModule_ProvideChecklistReprovedInteractorFactory(module, getChecklistReprovedRepositoryProvider);
  }

  public static FilterChecklistReprovedInteractor provideChecklistReprovedInteractor(ChecklistAnalysisModule instance, ChecklistReprovedRepository getChecklistReprovedRepository) {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistReprovedInteractor(getChecklistReprovedRepository));
  }
}
