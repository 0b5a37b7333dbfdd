/*
 * Supplies a GetChecklistReprovedInteractor, through the module method named
 * provideChecklistReprovedStore, from a ChecklistReprovedRepository. get() resolves the repository
 * from its Provider and passes it to the static method of the same name. That method returns the
 * module's result once it has passed a null check. This factory shares its input type with the
 * reproved filter interactor factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklist.reproved.interactor.GetChecklistReprovedInteractor;
import checklistanalysis.domain.ChecklistReprovedRepository;

import javax.inject.Provider;

/**
 * Builds the reproved checklists list interactor on the repository.
 */
public final class ChecklistAnalysisModule_ProvideChecklistReprovedStoreFactory implements Factory<GetChecklistReprovedInteractor> {
  private final ChecklistAnalysisModule module;

  /**
   * A Provider is kept rather than a repository, so the repository is only requested when get()
   * runs.
   */
  private final Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider;

  public ChecklistAnalysisModule_ProvideChecklistReprovedStoreFactory(ChecklistAnalysisModule module, Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider) {
    this.module = module;
    this.getChecklistReprovedRepositoryProvider = getChecklistReprovedRepositoryProvider;
  }

  @Override
  public GetChecklistReprovedInteractor get() {
    // The module is asked again on every call. This class holds no interactor between calls.
    return provideChecklistReprovedStore(module, getChecklistReprovedRepositoryProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideChecklistReprovedStoreFactory create(ChecklistAnalysisModule module, Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider) {
    return new ChecklistAnalysisModule_ProvideChecklistReprovedStoreFactory(module, getChecklistReprovedRepositoryProvider);
  }

  public static GetChecklistReprovedInteractor provideChecklistReprovedStore(ChecklistAnalysisModule instance, ChecklistReprovedRepository getChecklistReprovedRepository) {
    // A null from the module is rejected with a NullPointerException, so callers never receive a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistReprovedStore(getChecklistReprovedRepository));
  }
}
