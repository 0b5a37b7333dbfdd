/*
 * Supplies LocalActiveSessionDataSourceImpl instances to Dagger. get pulls an ActiveSessionDao
 * from the stored provider on each call and passes it to newInstance, so the factory keeps no
 * instance and every get builds a new data source.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao;

import javax.inject.Provider;

public final class LocalActiveSessionDataSourceImpl_Factory implements Factory<LocalActiveSessionDataSourceImpl> {
  private final Provider<ActiveSessionDao> activeSessionDaoProvider;

  public LocalActiveSessionDataSourceImpl_Factory(
      Provider<ActiveSessionDao> activeSessionDaoProvider) {
    this.activeSessionDaoProvider = activeSessionDaoProvider;
  }

  @Override
  public LocalActiveSessionDataSourceImpl get() {
    return newInstance(activeSessionDaoProvider.get());
  }

  public static LocalActiveSessionDataSourceImpl_Factory create(
      Provider<ActiveSessionDao> activeSessionDaoProvider) {
    return new LocalActiveSessionDataSourceImpl_Factory(activeSessionDaoProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a dao.
   */
  public static LocalActiveSessionDataSourceImpl newInstance(ActiveSessionDao activeSessionDao) {
    return new LocalActiveSessionDataSourceImpl(activeSessionDao);
  }
}
