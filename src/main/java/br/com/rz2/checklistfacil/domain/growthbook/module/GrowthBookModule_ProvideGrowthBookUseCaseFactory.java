/*
 * Dagger factory for the FeatureToggle binding of GrowthBookModule. get resolves a
 * GrowthBookProvider, then hands it to the module's provideGrowthBookUseCase through the static
 * helper, which rejects a null result.
 */
package br.com.rz2.checklistfacil.domain.growthbook.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.domain.growthbook.GrowthBookProvider;

import feature.FeatureToggle;

import javax.inject.Provider;

public final class GrowthBookModule_ProvideGrowthBookUseCaseFactory implements Factory<FeatureToggle<Object>> {
  private final GrowthBookModule module;

  private final Provider<GrowthBookProvider> growthBookProvider;

  public GrowthBookModule_ProvideGrowthBookUseCaseFactory(final GrowthBookModule module,
      final Provider<GrowthBookProvider> growthBookProvider) {
    this.module = module;
    this.growthBookProvider = growthBookProvider;
  }

  @Override
  public FeatureToggle<Object> get() {
    // The provider is resolved on each call, so any scoping comes from the component and not from
    // this factory.
    return provideGrowthBookUseCase(module, growthBookProvider.get());
  }

  public static GrowthBookModule_ProvideGrowthBookUseCaseFactory create(
      final GrowthBookModule module, final Provider<GrowthBookProvider> growthBookProvider) {
    return new GrowthBookModule_ProvideGrowthBookUseCaseFactory(module, growthBookProvider);
  }

  public static FeatureToggle<Object> provideGrowthBookUseCase(GrowthBookModule instance,
      GrowthBookProvider growthBookProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideGrowthBookUseCase(growthBookProvider));
  }
}
