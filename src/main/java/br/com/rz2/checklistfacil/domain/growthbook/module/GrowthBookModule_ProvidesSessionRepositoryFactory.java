/*
 * Produces a SessionSettings for Dagger by delegating to the providesSessionRepository method of a
 * GrowthBookModule instance. The factory keeps that module plus providers for a Context, a
 * LocalSessionDataSource and a LocalActiveSessionDataSource. get() resolves the three providers in
 * that order and hands them, with the module, to the static providesSessionRepository, which calls
 * the module method and checks the result.
 */
package br.com.rz2.checklistfacil.domain.growthbook.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource;

import javax.inject.Provider;

public final class GrowthBookModule_ProvidesSessionRepositoryFactory implements Factory<SessionSettings> {
  private final GrowthBookModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalSessionDataSource> localSessionDataSourceProvider;

  private final Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider;

  public GrowthBookModule_ProvidesSessionRepositoryFactory(final GrowthBookModule module,
      final Provider<Context> contextProvider,
      final Provider<LocalSessionDataSource> localSessionDataSourceProvider,
      final Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localSessionDataSourceProvider = localSessionDataSourceProvider;
    this.localActiveSessionDataSourceProvider = localActiveSessionDataSourceProvider;
  }

  @Override
  public SessionSettings get() {
    // This factory stores no result, so every get() runs the module method again with freshly
    // requested dependencies.
    return providesSessionRepository(module, contextProvider.get(), localSessionDataSourceProvider.get(), localActiveSessionDataSourceProvider.get());
  }

  public static GrowthBookModule_ProvidesSessionRepositoryFactory create(final GrowthBookModule module,
      final Provider<Context> contextProvider,
      final Provider<LocalSessionDataSource> localSessionDataSourceProvider,
      final Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
    return new GrowthBookModule_ProvidesSessionRepositoryFactory(module, contextProvider, localSessionDataSourceProvider, localActiveSessionDataSourceProvider);
  }

  public static SessionSettings providesSessionRepository(GrowthBookModule instance, Context context,
      LocalSessionDataSource localSessionDataSource,
      LocalActiveSessionDataSource localActiveSessionDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null SessionSettings never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionRepository(context, localSessionDataSource, localActiveSessionDataSource));
  }
}
