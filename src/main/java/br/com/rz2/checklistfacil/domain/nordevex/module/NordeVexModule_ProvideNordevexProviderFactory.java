package br.com.rz2.checklistfacil.domain.nordevex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.domain.nordevex.NordeVexProvider;

import javax.inject.Provider;

/**
 * Produces the NordeVexProvider binding through the module method, not through
 * NordeVexProviderImpl_Factory directly.
 */
public final class NordeVexModule_ProvideNordevexProviderFactory implements Factory<NordeVexProvider> {
  private final NordeVexModule module;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NordeVexModule_ProvideNordevexProviderFactory(final NordeVexModule module,
      final Provider<SessionSettings> sessionRepositoryProvider,
      final Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NordeVexProvider get() {
    // Session settings are resolved before the context, the same order the module method declares
    // them.
    return provideNordevexProvider(module, sessionRepositoryProvider.get(), contextProvider.get()
    );
  }

  public static NordeVexModule_ProvideNordevexProviderFactory create(
      final NordeVexModule module,
      final Provider<SessionSettings> sessionRepositoryProvider,
      final Provider<Context> contextProvider) {
    return new NordeVexModule_ProvideNordevexProviderFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static NordeVexProvider provideNordevexProvider(NordeVexModule instance,
      SessionSettings sessionRepository, Context context) {
    // A null from provideNordevexProvider throws here, so dependents never receive a null
    // provider.
    return Preconditions.checkNotNullFromProvides(instance.provideNordevexProvider(sessionRepository, context));
  }
}
