/*
 * Builds a SignatureSyncService for Dagger from a RemoteSyncSignatureDataSource passed to
 * RepositoryModule.providesSyncSignatureRepository. create() wraps the module and the provider.
 * get() resolves the data source and calls the static providesSyncSignatureRepository helper,
 * which can also be used directly with a data source already in hand.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.sync.SignatureSyncService;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSyncSignatureRepositoryFactory implements Factory<SignatureSyncService> {
  private final RepositoryModule module;

  private final Provider<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider;

  public RepositoryModule_ProvidesSyncSignatureRepositoryFactory(RepositoryModule module,
      Provider<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider) {
    this.module = module;
    this.remoteSyncSignatureDataSourceProvider = remoteSyncSignatureDataSourceProvider;
  }

  @Override
  public SignatureSyncService get() {
    // The data source is resolved on every call, and this factory keeps no SignatureSyncService
    // between calls.
    return providesSyncSignatureRepository(module, remoteSyncSignatureDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesSyncSignatureRepositoryFactory create(RepositoryModule module,
      Provider<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider) {
    return new RepositoryModule_ProvidesSyncSignatureRepositoryFactory(module, remoteSyncSignatureDataSourceProvider);
  }

  public static SignatureSyncService providesSyncSignatureRepository(RepositoryModule instance,
      RemoteSyncSignatureDataSource remoteSyncSignatureDataSource) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncSignatureRepository(remoteSyncSignatureDataSource));
  }
}
