package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checklist.analysis.interactor.GetJalriRaInteractor;
import jalrira.domain.JalriRaRepository;

import javax.inject.Provider;

/**
 * Builds the in-analysis list interactor on the repository.
 */
public final class JalriRaModule_ProvideJalriRaStoreFactory implements Factory<GetJalriRaInteractor> {
  private final JalriRaModule module;

  private final Provider<JalriRaRepository> getJalriRaRepositoryProvider;

  public JalriRaModule_ProvideJalriRaStoreFactory(JalriRaModule module, Provider<JalriRaRepository> getJalriRaRepositoryProvider) {
    this.module = module;
    this.getJalriRaRepositoryProvider = getJalriRaRepositoryProvider;
  }

  @Override
  public GetJalriRaInteractor get() {
    return provideJalriRaStore(module, getJalriRaRepositoryProvider.get());
  }

  public static JalriRaModule_ProvideJalriRaStoreFactory create(JalriRaModule module, Provider<JalriRaRepository> getJalriRaRepositoryProvider) {
    return new JalriRaModule_ProvideJalriRaStoreFactory(module, getJalriRaRepositoryProvider);
  }

  public static GetJalriRaInteractor provideJalriRaStore(JalriRaModule instance, JalriRaRepository getJalriRaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideJalriRaStore(getJalriRaRepository));
  }
}
