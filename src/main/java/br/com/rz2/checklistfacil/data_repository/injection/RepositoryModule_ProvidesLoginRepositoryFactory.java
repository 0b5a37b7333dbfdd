/*
 * Builds a LoginRepository for Dagger by resolving a RemoteLoginDataSource from its provider and
 * passing it to RepositoryModule.providesLoginRepository. create() only wraps the module and the
 * provider in a factory. Each get() then calls the static providesLoginRepository helper, which
 * can also be called directly with a data source already in hand.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.login.RemoteLoginDataSource;

import loginrepository.LoginRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  public RepositoryModule_ProvidesLoginRepositoryFactory(RepositoryModule module,
      Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider) {
    this.module = module;
    this.remoteLoginDataSourceProvider = remoteLoginDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // The data source is looked up on every call and nothing is cached here, so whether callers
    // share one repository depends on the provider and the module.
    return providesLoginRepository(module, remoteLoginDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesLoginRepositoryFactory create(RepositoryModule module,
      Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider) {
    return new RepositoryModule_ProvidesLoginRepositoryFactory(module, remoteLoginDataSourceProvider);
  }

  public static LoginRepository providesLoginRepository(RepositoryModule instance,
      RemoteLoginDataSource remoteDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginRepository(remoteDataSource));
  }
}
