/*
 * Builds SyncStatusHandler instances for Dagger: get pulls a SyncPayloadRepository from the
 * provider and hands it to newInstance, which calls the constructor directly. create wraps a
 * provider in a new factory.
 */
package br.com.rz2.checklistfacil.services;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SyncStatusHandler_Factory implements Factory<SyncStatusHandler> {
  private final Provider<SyncPayloadRepository> syncPayloadRepositoryProvider;

  public SyncStatusHandler_Factory(Provider<SyncPayloadRepository> syncPayloadRepositoryProvider) {
    this.syncPayloadRepositoryProvider = syncPayloadRepositoryProvider;
  }

  @Override
  public SyncStatusHandler get() {
    // Nothing is cached here; each call asks the provider again, so any sharing depends on that
    // provider.
    return newInstance(syncPayloadRepositoryProvider.get());
  }

  public static SyncStatusHandler_Factory create(
      Provider<SyncPayloadRepository> syncPayloadRepositoryProvider) {
    return new SyncStatusHandler_Factory(syncPayloadRepositoryProvider);
  }

  public static SyncStatusHandler newInstance(SyncPayloadRepository syncPayloadRepository) {
    return new SyncStatusHandler(syncPayloadRepository);
  }
}
