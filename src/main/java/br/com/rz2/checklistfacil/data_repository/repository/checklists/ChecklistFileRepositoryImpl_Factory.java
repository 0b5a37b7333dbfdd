/*
 * Supplies ChecklistFileRepositoryImpl objects on demand: get() reads a
 * LocalChecklistFileDataSource from the injected Provider and hands it to newInstance, which calls
 * the repository constructor.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklists;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource;

import javax.inject.Provider;

public final class ChecklistFileRepositoryImpl_Factory implements Factory {
  private final Provider<LocalChecklistFileDataSource> localChecklistFileDataSourceProvider;

  public ChecklistFileRepositoryImpl_Factory(
      Provider<LocalChecklistFileDataSource> localChecklistFileDataSourceProvider) {
    // No null check happens here, so a null provider only fails, with a NullPointerException, when
    // get() later calls it.
    this.localChecklistFileDataSourceProvider = localChecklistFileDataSourceProvider;
  }

  @Override
  public ChecklistFileRepositoryImpl get() {
    return newInstance(localChecklistFileDataSourceProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same single argument.
   */
  public static ChecklistFileRepositoryImpl_Factory create(
      Provider<LocalChecklistFileDataSource> localChecklistFileDataSourceProvider) {
    return new ChecklistFileRepositoryImpl_Factory(localChecklistFileDataSourceProvider);
  }

  public static ChecklistFileRepositoryImpl newInstance(
      LocalChecklistFileDataSource localChecklistFileDataSource) {
    return new ChecklistFileRepositoryImpl(localChecklistFileDataSource);
  }
}
