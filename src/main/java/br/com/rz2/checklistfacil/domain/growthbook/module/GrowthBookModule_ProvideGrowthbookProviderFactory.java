/*
 * Dagger factory for the GrowthBookProvider binding of GrowthBookModule. Each get pulls
 * SessionSettings and a Context from their providers and passes them, in that order, to the
 * module's provideGrowthbookProvider. A null result is rejected, so every injected
 * GrowthBookProvider is non-null.
 */
package br.com.rz2.checklistfacil.domain.growthbook.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.domain.growthbook.GrowthBookProvider;

import javax.inject.Provider;

public final class GrowthBookModule_ProvideGrowthbookProviderFactory implements Factory<GrowthBookProvider> {
  private final GrowthBookModule module;

  /**
   * Supplies the SessionSettings that the module method receives as its first argument.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GrowthBookModule_ProvideGrowthbookProviderFactory(final GrowthBookModule module,
      final Provider<SessionSettings> sessionRepositoryProvider,
      final Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GrowthBookProvider get() {
    // Both dependencies are resolved anew on every get.
    return provideGrowthbookProvider(module, sessionRepositoryProvider.get(), contextProvider.get()
    );
  }

  public static GrowthBookModule_ProvideGrowthbookProviderFactory create(
      final GrowthBookModule module,
      final Provider<SessionSettings> sessionRepositoryProvider,
      final Provider<Context> contextProvider) {
    return new GrowthBookModule_ProvideGrowthbookProviderFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static GrowthBookProvider provideGrowthbookProvider(GrowthBookModule instance,
      SessionSettings sessionRepository, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGrowthbookProvider(sessionRepository, context));
  }
}
