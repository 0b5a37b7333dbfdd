/*
 * Creates a ChecklistRepositoryImpl whenever get() is called, first resolving the
 * LocalChecklistDataSource through its Provider and then passing it to newInstance.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklists;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;

import javax.inject.Provider;

public final class ChecklistRepositoryImpl_Factory implements Factory {
  private final Provider<LocalChecklistDataSource> localChecklistDataSourceProvider;

  public ChecklistRepositoryImpl_Factory(
      Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    this.localChecklistDataSourceProvider = localChecklistDataSourceProvider;
  }

  @Override
  public ChecklistRepositoryImpl get() {
    // The provider is consulted on every call, so whether repositories share a data source depends
    // on how that provider behaves, not on this factory.
    return newInstance(localChecklistDataSourceProvider.get());
  }

  public static ChecklistRepositoryImpl_Factory create(
      Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    return new ChecklistRepositoryImpl_Factory(localChecklistDataSourceProvider);
  }

  /**
   * Usable without a factory instance when the data source is already built.
   */
  public static ChecklistRepositoryImpl newInstance(
      LocalChecklistDataSource localChecklistDataSource) {
    return new ChecklistRepositoryImpl(localChecklistDataSource);
  }
}
