/*
 * Dagger factory for LocalResponsibleDataSourceImpl, which needs a SessionSettings and an ORMLite
 * Dao for Responsible keyed by Integer. Both providers are captured at construction. On each get
 * they are resolved, session first and then Dao, and passed in that order to newInstance, matching
 * the data source constructor's parameter order.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.Responsible;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

import app.session.SessionSettings;

public final class LocalResponsibleDataSourceImpl_Factory implements Factory<LocalResponsibleDataSourceImpl> {
  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Dao<Responsible, Integer>> daoProvider;

  /**
   * Only the providers are kept; no session or Dao is requested until get.
   */
  public LocalResponsibleDataSourceImpl_Factory(
      Provider<SessionSettings> sessionRepositoryProvider,
      Provider<Dao<Responsible, Integer>> daoProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalResponsibleDataSourceImpl get() {
    // A fresh data source is produced per call, using the session and Dao the providers supply at
    // that moment.
    return newInstance(sessionRepositoryProvider.get(), daoProvider.get());
  }

  public static LocalResponsibleDataSourceImpl_Factory create(
      Provider<SessionSettings> sessionRepositoryProvider,
      Provider<Dao<Responsible, Integer>> daoProvider) {
    return new LocalResponsibleDataSourceImpl_Factory(sessionRepositoryProvider, daoProvider);
  }

  public static LocalResponsibleDataSourceImpl newInstance(SessionSettings sessionRepository,
      Dao<Responsible, Integer> dao) {
    return new LocalResponsibleDataSourceImpl(sessionRepository, dao);
  }
}
