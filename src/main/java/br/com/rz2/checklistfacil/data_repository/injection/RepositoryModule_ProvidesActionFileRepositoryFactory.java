/*
 * Supplies ActionFilesDatasource values by delegating to
 * RepositoryModule.providesActionFileRepository. The factory holds the module instance and a
 * provider of the local action file data source. get() resolves that provider and passes the
 * module and the data source to the static providesActionFileRepository. That method calls the
 * module method and rejects a null result.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import actionfiles.ActionFilesDatasource;

import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesActionFileRepositoryFactory implements Factory<ActionFilesDatasource> {
  private final RepositoryModule module;

  private final Provider<LocalActionFileDataSource> localActionFileDataSourceProvider;

  public RepositoryModule_ProvidesActionFileRepositoryFactory(RepositoryModule module,
      Provider<LocalActionFileDataSource> localActionFileDataSourceProvider) {
    this.module = module;
    this.localActionFileDataSourceProvider = localActionFileDataSourceProvider;
  }

  @Override
  public ActionFilesDatasource get() {
    return providesActionFileRepository(module, localActionFileDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesActionFileRepositoryFactory create(
      RepositoryModule module,
      Provider<LocalActionFileDataSource> localActionFileDataSourceProvider) {
    return new RepositoryModule_ProvidesActionFileRepositoryFactory(module, localActionFileDataSourceProvider);
  }

  public static ActionFilesDatasource providesActionFileRepository(RepositoryModule module,
      LocalActionFileDataSource localActionFileDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.providesActionFileRepository(localActionFileDataSource));
  }
}
