/*
 * Builds the SessionSettings instance for Dagger from an Android Context and two local data
 * sources, one for sessions and one for the active session. create() stores the module and the
 * three providers. get() resolves them and calls RepositoryModule.providesSessionRepository
 * through the static helper. SessionSettings is also an input to the MQTT and recovery-event
 * factories in this package.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource;

import app.session.SessionSettings;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSessionRepositoryFactory implements Factory<SessionSettings> {
  private final RepositoryModule module;

  /**
   * Android Context, passed to the module as the first argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocalSessionDataSource> localSessionDataSourceProvider;

  /**
   * The active-session source is kept apart from the plain session source and is passed third.
   */
  private final Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider;

  public RepositoryModule_ProvidesSessionRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<LocalSessionDataSource> localSessionDataSourceProvider,
      Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localSessionDataSourceProvider = localSessionDataSourceProvider;
    this.localActiveSessionDataSourceProvider = localActiveSessionDataSourceProvider;
  }

  @Override
  public SessionSettings get() {
    // Providers are called left to right: Context, then the session data source, then the
    // active-session data source. If an earlier one throws, the later ones are skipped and the
    // module is not called.
    return providesSessionRepository(module, contextProvider.get(), localSessionDataSourceProvider.get(), localActiveSessionDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesSessionRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<LocalSessionDataSource> localSessionDataSourceProvider,
      Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
    return new RepositoryModule_ProvidesSessionRepositoryFactory(module, contextProvider, localSessionDataSourceProvider, localActiveSessionDataSourceProvider);
  }

  public static SessionSettings providesSessionRepository(RepositoryModule instance,
      Context context, LocalSessionDataSource localDataSource,
      LocalActiveSessionDataSource localActiveSessionDataSource) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // callers never see a null SessionSettings.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionRepository(context, localDataSource, localActiveSessionDataSource));
  }
}
