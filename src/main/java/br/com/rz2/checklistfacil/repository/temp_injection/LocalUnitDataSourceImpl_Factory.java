package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.Unit;

import javax.inject.Provider;

import dao.ChecklistDao2;

/**
 * Builds a new LocalUnitDataSourceImpl on every get call; any sharing of instances must come from
 * a scoped binding around this factory.
 */
public final class LocalUnitDataSourceImpl_Factory implements Factory<LocalUnitDataSourceImpl> {
  private final Provider<ChecklistDao2<Unit, Integer>> daoProvider;

  public LocalUnitDataSourceImpl_Factory(Provider<ChecklistDao2<Unit, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalUnitDataSourceImpl get() {
    // The dao is fetched from its provider at each call, so a scoped dao is reused.
    return newInstance(daoProvider.get());
  }

  public static LocalUnitDataSourceImpl_Factory create(
      Provider<ChecklistDao2<Unit, Integer>> daoProvider) {
    return new LocalUnitDataSourceImpl_Factory(daoProvider);
  }

  public static LocalUnitDataSourceImpl newInstance(ChecklistDao2<Unit, Integer> dao) {
    return new LocalUnitDataSourceImpl(dao);
  }
}
