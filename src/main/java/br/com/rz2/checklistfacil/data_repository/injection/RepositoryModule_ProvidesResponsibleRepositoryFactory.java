/*
 * Builds a ResponsibleRepository for Dagger from a LocalResponsibleDataSource passed to
 * RepositoryModule.providesResponsibleRepository. create() wraps the module and the provider.
 * get() resolves the data source each time and goes through the static
 * providesResponsibleRepository helper.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource;

import app.users.ResponsibleRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesResponsibleRepositoryFactory implements Factory<ResponsibleRepository> {
  private final RepositoryModule module;

  private final Provider<LocalResponsibleDataSource> localResponsibleDataSourceProvider;

  public RepositoryModule_ProvidesResponsibleRepositoryFactory(RepositoryModule module,
      Provider<LocalResponsibleDataSource> localResponsibleDataSourceProvider) {
    this.module = module;
    this.localResponsibleDataSourceProvider = localResponsibleDataSourceProvider;
  }

  @Override
  public ResponsibleRepository get() {
    // Each call reaches the module again, so whether callers get a new repository or a shared one
    // depends entirely on the module and the scope of the provider.
    return providesResponsibleRepository(module, localResponsibleDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesResponsibleRepositoryFactory create(RepositoryModule module,
      Provider<LocalResponsibleDataSource> localResponsibleDataSourceProvider) {
    return new RepositoryModule_ProvidesResponsibleRepositoryFactory(module, localResponsibleDataSourceProvider);
  }

  public static ResponsibleRepository providesResponsibleRepository(RepositoryModule instance,
      LocalResponsibleDataSource localResponsibleDataSource) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so injection
    // sites never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesResponsibleRepository(localResponsibleDataSource));
  }
}
