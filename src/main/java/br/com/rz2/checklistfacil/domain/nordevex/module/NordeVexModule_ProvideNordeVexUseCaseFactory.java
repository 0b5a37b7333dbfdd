package br.com.rz2.checklistfacil.domain.nordevex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.domain.nordevex.NordeVexProvider;

import feature.FeatureToggle;

import javax.inject.Provider;

/**
 * Delegates to the module's provideNordeVexUseCase. The result is exposed as
 * FeatureToggle<Object> rather than a concrete use case type.
 */
public final class NordeVexModule_ProvideNordeVexUseCaseFactory implements Factory<FeatureToggle<Object>> {
  private final NordeVexModule module;

  private final Provider<NordeVexProvider> nordeVexProvider;

  public NordeVexModule_ProvideNordeVexUseCaseFactory(final NordeVexModule module,
      final Provider<NordeVexProvider> nordeVexProvider) {
    this.module = module;
    this.nordeVexProvider = nordeVexProvider;
  }

  @Override
  public FeatureToggle<Object> get() {
    // The same module instance is reused for every call, while the growth book provider is fetched
    // fresh each time.
    return provideNordeVexUseCase(module, nordeVexProvider.get());
  }

  public static NordeVexModule_ProvideNordeVexUseCaseFactory create(
      final NordeVexModule module, final Provider<NordeVexProvider> nordeVexProvider) {
    return new NordeVexModule_ProvideNordeVexUseCaseFactory(module, nordeVexProvider);
  }

  public static FeatureToggle<Object> provideNordeVexUseCase(NordeVexModule instance,
      NordeVexProvider nordeVexProvider) {
    // A null return from the module method fails here with an exception instead of being injected
    // as null.
    return Preconditions.checkNotNullFromProvides(instance.provideNordeVexUseCase(nordeVexProvider));
  }
}
