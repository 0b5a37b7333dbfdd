/*
 * Supplies the LoginRepository interface by calling UpdateDataModule.providesLoginRepository with
 * a LoginRemoteDataSource resolved at each get(). The static helper wraps the module call in a
 * non-null check, and create() only stores the module and the provider.
 */
package br.com.rz2.checklistfacil.update.impl.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.LoginRemoteDataSource;
import br.com.rz2.checklistfacil.update.impl.domain.repository.LoginRepository;

import javax.inject.Provider;

public final class UpdateDataModule_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  private final UpdateDataModule module;

  /**
   * Queried once per get(), so the repository receives whatever the provider returns at that
   * moment, with no caching in this factory.
   */
  private final Provider<LoginRemoteDataSource> remoteDataSourceProvider;

  public UpdateDataModule_ProvidesLoginRepositoryFactory(UpdateDataModule module,
      Provider<LoginRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    return providesLoginRepository(module, remoteDataSourceProvider.get());
  }

  public static UpdateDataModule_ProvidesLoginRepositoryFactory create(UpdateDataModule module,
      Provider<LoginRemoteDataSource> remoteDataSourceProvider) {
    return new UpdateDataModule_ProvidesLoginRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static LoginRepository providesLoginRepository(UpdateDataModule instance,
      LoginRemoteDataSource remoteDataSource) {
    // If the module returns null, this throws and no repository is handed on.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginRepository(remoteDataSource));
  }
}
