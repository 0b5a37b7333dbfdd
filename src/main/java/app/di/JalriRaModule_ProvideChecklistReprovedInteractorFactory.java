package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklist.reproved.interactor.FilterChecklistReprovedInteractor;
import jalrira.domain.ChecklistReprovedRepository;

import javax.inject.Provider;

/**
 * Builds the reproved checklists filter interactor on the repository.
 */
public final class JalriRaModule_ProvideChecklistReprovedInteractorFactory implements Factory<FilterChecklistReprovedInteractor> {
  private final JalriRaModule module;

  private final Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider;

  public JalriRaModule_ProvideChecklistReprovedInteractorFactory(JalriRaModule module, Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider) {
    this.module = module;
    this.getChecklistReprovedRepositoryProvider = getChecklistReprovedRepositoryProvider;
  }

  @Override
  public FilterChecklistReprovedInteractor get() {
    return provideChecklistReprovedInteractor(module, getChecklistReprovedRepositoryProvider.get());
  }

  public static JalriRaModule_ProvideChecklistReprovedInteractorFactory create(JalriRaModule module, Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider) {
    return new JalriRaModule_ProvideChecklistReprovedInteractorFactory(module, getChecklistReprovedRepositoryProvider);
  }

  public static FilterChecklistReprovedInteractor provideChecklistReprovedInteractor(JalriRaModule instance, ChecklistReprovedRepository getChecklistReprovedRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistReprovedInteractor(getChecklistReprovedRepository));
  }
}
