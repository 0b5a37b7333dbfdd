/*
 * Builds SessionRepositoryImpl from an Android Context plus two local data sources, one for
 * sessions and one for the active session. The factory stores a provider for each dependency. get
 * resolves the Context first, then the session source, then the active-session source, and
 * newInstance passes them to the constructor in that order.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sessions;

import dagger.internal.Factory;

import android.content.Context;

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource;

import javax.inject.Provider;

public final class SessionRepositoryImpl_Factory implements Factory {
  /**
   * Context is the first constructor argument of SessionRepositoryImpl, ahead of both data
   * sources.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocalSessionDataSource> localSessionDataSourceProvider;

  private final Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider;

  public SessionRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<LocalSessionDataSource> localSessionDataSourceProvider,
      Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.localSessionDataSourceProvider = localSessionDataSourceProvider;
    this.localActiveSessionDataSourceProvider = localActiveSessionDataSourceProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // All three providers are called on every get and nothing is cached, so each call yields a
    // separate repository.
    return newInstance(contextProvider.get(), localSessionDataSourceProvider.get(), localActiveSessionDataSourceProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<LocalSessionDataSource> localSessionDataSourceProvider,
      Provider<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
    return new SessionRepositoryImpl_Factory(contextProvider, localSessionDataSourceProvider, localActiveSessionDataSourceProvider);
  }

  /**
   * The parameter types are all distinct, so reordering arguments here would fail to compile
   * rather than silently mix up sources.
   */
  public static SessionRepositoryImpl newInstance(Context context,
      LocalSessionDataSource localSessionDataSourceProvider,
      LocalActiveSessionDataSource localActiveSessionDataSourceProvider) {
    return new SessionRepositoryImpl(context, localSessionDataSourceProvider, localActiveSessionDataSourceProvider);
  }
}
