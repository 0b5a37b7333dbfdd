package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.Responsible;

import fj.a_2;

import qg.e_2;

import app.session.SessionSettings;

/**
 * Builds LocalResponsibleDataSourceImpl from session settings and a DAO for Responsible keyed by
 * Integer.
 */
public final class LocalResponsibleDataSourceImpl_Factory implements d_2 {
  private final a_2<SessionSettings> sessionRepositoryProvider;

  private final a_2<e_2<Responsible, Integer>> daoProvider;

  public LocalResponsibleDataSourceImpl_Factory(
      a_2<SessionSettings> sessionRepositoryProvider,
      a_2<e_2<Responsible, Integer>> daoProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalResponsibleDataSourceImpl get() {
    // Both providers are read on every call, and the argument order follows the constructor:
    // session settings first, then the DAO.
    return newInstance(sessionRepositoryProvider.get(), daoProvider.get());
  }

  public static LocalResponsibleDataSourceImpl_Factory create(
      a_2<SessionSettings> sessionRepositoryProvider,
      a_2<e_2<Responsible, Integer>> daoProvider) {
    return new LocalResponsibleDataSourceImpl_Factory(sessionRepositoryProvider, daoProvider);
  }

  /**
   * Swapping these arguments would not compile, since the two types differ, but the order must
   * stay in step with the constructor.
   */
  public static LocalResponsibleDataSourceImpl newInstance(SessionSettings sessionRepository,
      e_2<Responsible, Integer> dao) {
    return new LocalResponsibleDataSourceImpl(sessionRepository, dao);
  }
}
