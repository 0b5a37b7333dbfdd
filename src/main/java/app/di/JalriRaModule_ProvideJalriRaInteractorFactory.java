package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklist.analysis.interactor.FilterJalriRaInteractor;
import jalrira.domain.JalriRaRepository;

import javax.inject.Provider;

/**
 * Builds the in-analysis filter interactor on the repository.
 */
public final class JalriRaModule_ProvideJalriRaInteractorFactory implements Factory<FilterJalriRaInteractor> {
  private final JalriRaModule module;

  private final Provider<JalriRaRepository> getJalriRaRepositoryProvider;

  public JalriRaModule_ProvideJalriRaInteractorFactory(JalriRaModule module, Provider<JalriRaRepository> getJalriRaRepositoryProvider) {
    this.module = module;
    this.getJalriRaRepositoryProvider = getJalriRaRepositoryProvider;
  }

  @Override
  public FilterJalriRaInteractor get() {
    return provideJalriRaInteractor(module, getJalriRaRepositoryProvider.get());
  }

  public static JalriRaModule_ProvideJalriRaInteractorFactory create(JalriRaModule module, Provider<JalriRaRepository> getJalriRaRepositoryProvider) {
    return new JalriRaModule_ProvideJalriRaInteractorFactory(module, getJalriRaRepositoryProvider);
  }

  public static FilterJalriRaInteractor provideJalriRaInteractor(JalriRaModule instance, JalriRaRepository getJalriRaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideJalriRaInteractor(getJalriRaRepository));
  }
}
