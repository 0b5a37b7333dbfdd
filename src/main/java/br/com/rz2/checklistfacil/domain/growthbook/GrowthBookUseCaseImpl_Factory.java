/*
 * Dagger factory for GrowthBookUseCaseImpl. Each get reads a GrowthBookProvider from its provider
 * and passes it to newInstance, so unscoped bindings receive a new use case on every call.
 */
package br.com.rz2.checklistfacil.domain.growthbook;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowthBookUseCaseImpl_Factory implements Factory<GrowthBookUseCaseImpl> {
  private final Provider<GrowthBookProvider> growthBookProvider;

  public GrowthBookUseCaseImpl_Factory(final Provider<GrowthBookProvider> growthBookProvider) {
    this.growthBookProvider = growthBookProvider;
  }

  @Override
  public GrowthBookUseCaseImpl get() {
    return newInstance(growthBookProvider.get());
  }

  public static GrowthBookUseCaseImpl_Factory create(
      final Provider<GrowthBookProvider> growthBookProvider) {
    return new GrowthBookUseCaseImpl_Factory(growthBookProvider);
  }

  /**
   * Static entry point that builds the use case directly from an already-resolved provider.
   */
  public static GrowthBookUseCaseImpl newInstance(GrowthBookProvider growthBookProvider) {
    return new GrowthBookUseCaseImpl(growthBookProvider);
  }
}
