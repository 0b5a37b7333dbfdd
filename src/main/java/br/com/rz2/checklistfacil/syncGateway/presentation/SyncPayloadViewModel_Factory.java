/*
 * Supplies SyncPayloadViewModel instances whose single dependency is a SyncPayloadRepository, such
 * as one produced by SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory. get asks the provider
 * for a repository on every call, and newInstance wraps it in a new view model.
 */
package br.com.rz2.checklistfacil.syncGateway.presentation;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository;

import javax.inject.Provider;

public final class SyncPayloadViewModel_Factory implements Factory<SyncPayloadViewModel> {
  private final Provider<SyncPayloadRepository> repositoryProvider;

  public SyncPayloadViewModel_Factory(Provider<SyncPayloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncPayloadViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SyncPayloadViewModel_Factory create(
      Provider<SyncPayloadRepository> repositoryProvider) {
    return new SyncPayloadViewModel_Factory(repositoryProvider);
  }

  public static SyncPayloadViewModel newInstance(SyncPayloadRepository repository) {
    return new SyncPayloadViewModel(repository);
  }
}
