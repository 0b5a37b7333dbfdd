package br.com.rz2.checklistfacil.domain.nordevex;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps a single NordeVexProvider. The provider is resolved on every get(), so a new use case
 * may receive a different provider instance each time.
 */
public final class NordeVexUseCaseImpl_Factory implements Factory<NordeVexUseCaseImpl> {
  private final Provider<NordeVexProvider> nordeVexProvider;

  public NordeVexUseCaseImpl_Factory(final Provider<NordeVexProvider> nordeVexProvider) {
    this.nordeVexProvider = nordeVexProvider;
  }

  @Override
  public NordeVexUseCaseImpl get() {
    return newInstance(nordeVexProvider.get());
  }

  public static NordeVexUseCaseImpl_Factory create(
      final Provider<NordeVexProvider> nordeVexProvider) {
    return new NordeVexUseCaseImpl_Factory(nordeVexProvider);
  }

  public static NordeVexUseCaseImpl newInstance(NordeVexProvider nordeVexProvider) {
    return new NordeVexUseCaseImpl(nordeVexProvider);
  }
}
