/*
 * Supplies LocalSessionDataSourceImpl instances to Dagger from two providers, one for
 * ActiveSessionDao and one for SessionDao. create only wraps the providers, and each get asks both
 * of them and passes the results to newInstance, which calls the constructor. The factory holds no
 * built instance, so repeated get calls yield separate data sources.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao;
import br.com.rz2.checklistfacil.session.dao.SessionDao;

import javax.inject.Provider;

public final class LocalSessionDataSourceImpl_Factory implements Factory<LocalSessionDataSourceImpl> {
  private final Provider<ActiveSessionDao> activeSessionDaoProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  public LocalSessionDataSourceImpl_Factory(Provider<ActiveSessionDao> activeSessionDaoProvider,
      Provider<SessionDao> sessionDaoProvider) {
    this.activeSessionDaoProvider = activeSessionDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
  }

  @Override
  public LocalSessionDataSourceImpl get() {
    // Both providers are queried on every call, in constructor-argument order, so whether the daos
    // are shared is decided by those providers, not here.
    return newInstance(activeSessionDaoProvider.get(), sessionDaoProvider.get());
  }

  public static LocalSessionDataSourceImpl_Factory create(
      Provider<ActiveSessionDao> activeSessionDaoProvider,
      Provider<SessionDao> sessionDaoProvider) {
    return new LocalSessionDataSourceImpl_Factory(activeSessionDaoProvider, sessionDaoProvider);
  }

  public static LocalSessionDataSourceImpl newInstance(ActiveSessionDao activeSessionDao,
      SessionDao sessionDao) {
    return new LocalSessionDataSourceImpl(activeSessionDao, sessionDao);
  }
}
