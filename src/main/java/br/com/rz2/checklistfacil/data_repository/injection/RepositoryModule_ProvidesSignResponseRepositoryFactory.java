/*
 * Builds a SignResponseDao for Dagger from a LocalSignResponseDataSource passed to
 * RepositoryModule.providesSignResponseRepository. Whatever the module returns is exposed only as
 * SignResponseDao. get() resolves the data source and calls the static helper, which rejects a
 * null result.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalSignResponseDataSource;

import javax.inject.Provider;

import app.persistence.sync.SignResponseDao;

public final class RepositoryModule_ProvidesSignResponseRepositoryFactory implements Factory<SignResponseDao> {
  private final RepositoryModule module;

  private final Provider<LocalSignResponseDataSource> localSignResponseDataSourceProvider;

  public RepositoryModule_ProvidesSignResponseRepositoryFactory(RepositoryModule module,
      Provider<LocalSignResponseDataSource> localSignResponseDataSourceProvider) {
    this.module = module;
    this.localSignResponseDataSourceProvider = localSignResponseDataSourceProvider;
  }

  @Override
  public SignResponseDao get() {
    // The data source is looked up again on every call, and nothing is kept between calls.
    return providesSignResponseRepository(module, localSignResponseDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesSignResponseRepositoryFactory create(RepositoryModule module,
      Provider<LocalSignResponseDataSource> localSignResponseDataSourceProvider) {
    return new RepositoryModule_ProvidesSignResponseRepositoryFactory(module, localSignResponseDataSourceProvider);
  }

  public static SignResponseDao providesSignResponseRepository(RepositoryModule instance,
      LocalSignResponseDataSource localSignResponseDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure happens at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesSignResponseRepository(localSignResponseDataSource));
  }
}
