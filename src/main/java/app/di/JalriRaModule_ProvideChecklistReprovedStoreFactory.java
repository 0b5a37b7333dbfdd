package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklist.reproved.interactor.GetChecklistReprovedInteractor;
import jalrira.domain.ChecklistReprovedRepository;

import javax.inject.Provider;

/**
 * Builds the reproved checklists list interactor on the repository.
 */
public final class JalriRaModule_ProvideChecklistReprovedStoreFactory implements Factory<GetChecklistReprovedInteractor> {
  private final JalriRaModule module;

  private final Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider;

  public JalriRaModule_ProvideChecklistReprovedStoreFactory(JalriRaModule module, Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider) {
    this.module = module;
    this.getChecklistReprovedRepositoryProvider = getChecklistReprovedRepositoryProvider;
  }

  @Override
  public GetChecklistReprovedInteractor get() {
    return provideChecklistReprovedStore(module, getChecklistReprovedRepositoryProvider.get());
  }

  public static JalriRaModule_ProvideChecklistReprovedStoreFactory create(JalriRaModule module, Provider<ChecklistReprovedRepository> getChecklistReprovedRepositoryProvider) {
    return new JalriRaModule_ProvideChecklistReprovedStoreFactory(module, getChecklistReprovedRepositoryProvider);
  }

  public static GetChecklistReprovedInteractor provideChecklistReprovedStore(JalriRaModule instance, ChecklistReprovedRepository getChecklistReprovedRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistReprovedStore(getChecklistReprovedRepository));
  }
}
