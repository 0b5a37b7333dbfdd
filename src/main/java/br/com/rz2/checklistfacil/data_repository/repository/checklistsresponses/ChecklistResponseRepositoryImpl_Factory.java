/*
 * Produces ChecklistResponseRepositoryImpl instances for the injection graph. Each get() resolves
 * one LocalChecklistResponseDataSource from the held Provider and forwards it to newInstance, the
 * single place the repository constructor is called.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalChecklistResponseDataSource;

import javax.inject.Provider;

public final class ChecklistResponseRepositoryImpl_Factory implements Factory {
  /**
   * Final and set once in the constructor, so the factory always resolves through the same
   * provider.
   */
  private final Provider<LocalChecklistResponseDataSource> localChecklistResponseDataSourceProvider;

  public ChecklistResponseRepositoryImpl_Factory(
      Provider<LocalChecklistResponseDataSource> localChecklistResponseDataSourceProvider) {
    this.localChecklistResponseDataSourceProvider = localChecklistResponseDataSourceProvider;
  }

  @Override
  public ChecklistResponseRepositoryImpl get() {
    return newInstance(localChecklistResponseDataSourceProvider.get());
  }

  public static ChecklistResponseRepositoryImpl_Factory create(
      Provider<LocalChecklistResponseDataSource> localChecklistResponseDataSourceProvider) {
    // Equivalent to calling the public constructor, since both just store the provider.
    return new ChecklistResponseRepositoryImpl_Factory(localChecklistResponseDataSourceProvider);
  }

  public static ChecklistResponseRepositoryImpl newInstance(
      LocalChecklistResponseDataSource localChecklistResponseDataSource) {
    return new ChecklistResponseRepositoryImpl(localChecklistResponseDataSource);
  }
}
