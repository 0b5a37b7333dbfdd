/*
 * Builds LocalChecklistDataSourceImpl objects for Dagger's Factory interface, holding a Provider
 * of ChecklistDao and resolving it only when an instance is requested.
 */
package br.com.rz2.checklistfacil.data_local.source.checklists;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.checklists.ChecklistDao;

import javax.inject.Provider;

public final class LocalChecklistDataSourceImpl_Factory implements Factory<LocalChecklistDataSourceImpl> {
  private final Provider<ChecklistDao> checklistDaoProvider;

  public LocalChecklistDataSourceImpl_Factory(Provider<ChecklistDao> checklistDaoProvider) {
    this.checklistDaoProvider = checklistDaoProvider;
  }

  @Override
  public LocalChecklistDataSourceImpl get() {
    // Each call asks the provider for a DAO at that moment and wraps it in a brand-new data
    // source, so nothing is cached here.
    return newInstance(checklistDaoProvider.get());
  }

  public static LocalChecklistDataSourceImpl_Factory create(
      Provider<ChecklistDao> checklistDaoProvider) {
    return new LocalChecklistDataSourceImpl_Factory(checklistDaoProvider);
  }

  public static LocalChecklistDataSourceImpl newInstance(ChecklistDao checklistDao) {
    return new LocalChecklistDataSourceImpl(checklistDao);
  }
}
