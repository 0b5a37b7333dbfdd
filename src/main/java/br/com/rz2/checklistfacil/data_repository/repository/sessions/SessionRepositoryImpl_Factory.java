package br.com.rz2.checklistfacil.data_repository.repository.sessions;

import Dh.d_2;

import android.content.Context;

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource;

import fj.a_2;

/**
 * Builds a SessionRepositoryImpl from a Context plus the session and active-session local sources;
 * all three are resolved on each get().
 */
public final class SessionRepositoryImpl_Factory implements d_2 {
  private final a_2<Context> contextProvider;

  private final a_2<LocalSessionDataSource> localSessionDataSourceProvider;

  private final a_2<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider;

  public SessionRepositoryImpl_Factory(a_2<Context> contextProvider,
      a_2<LocalSessionDataSource> localSessionDataSourceProvider,
      a_2<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.localSessionDataSourceProvider = localSessionDataSourceProvider;
    this.localActiveSessionDataSourceProvider = localActiveSessionDataSourceProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // Context is passed first, then the session source, then the active-session source; this order
    // must mirror SessionRepositoryImpl's constructor.
    return newInstance(contextProvider.get(), localSessionDataSourceProvider.get(), localActiveSessionDataSourceProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(a_2<Context> contextProvider,
      a_2<LocalSessionDataSource> localSessionDataSourceProvider,
      a_2<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
    return new SessionRepositoryImpl_Factory(contextProvider, localSessionDataSourceProvider, localActiveSessionDataSourceProvider);
  }

  /**
   * The two data-source parameters carry Provider in their names but are resolved instances.
   */
  public static SessionRepositoryImpl newInstance(Context context,
      LocalSessionDataSource localSessionDataSourceProvider,
      LocalActiveSessionDataSource localActiveSessionDataSourceProvider) {
    return new SessionRepositoryImpl(context, localSessionDataSourceProvider, localActiveSessionDataSourceProvider);
  }
}
