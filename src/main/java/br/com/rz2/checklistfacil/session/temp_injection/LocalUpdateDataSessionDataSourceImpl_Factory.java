/*
 * Builds LocalUpdateDataSessionDataSourceImpl objects for Dagger. get() pulls a SessionDao from
 * the stored provider and passes it to newInstance, which calls the constructor. create() only
 * wraps the provider, so no SessionDao is fetched until get() runs.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.session.dao.SessionDao;

import javax.inject.Provider;

public final class LocalUpdateDataSessionDataSourceImpl_Factory implements Factory<LocalUpdateDataSessionDataSourceImpl> {
  private final Provider<SessionDao> sessionDaoProvider;

  public LocalUpdateDataSessionDataSourceImpl_Factory(Provider<SessionDao> sessionDaoProvider) {
    this.sessionDaoProvider = sessionDaoProvider;
  }

  @Override
  public LocalUpdateDataSessionDataSourceImpl get() {
    // Each call fetches from the provider and builds a new instance, because this factory caches
    // no result.
    return newInstance(sessionDaoProvider.get());
  }

  public static LocalUpdateDataSessionDataSourceImpl_Factory create(
      Provider<SessionDao> sessionDaoProvider) {
    return new LocalUpdateDataSessionDataSourceImpl_Factory(sessionDaoProvider);
  }

  public static LocalUpdateDataSessionDataSourceImpl newInstance(SessionDao sessionDao) {
    return new LocalUpdateDataSessionDataSourceImpl(sessionDao);
  }
}
