/*
 * Wires SyncChecklistRepositoryImpl to a remote checklist data source and a local checklist data
 * source. The factory keeps a provider for each, with the remote one first. get resolves both and
 * passes them in that order to newInstance, which in turn calls the repository constructor.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource;

import javax.inject.Provider;

public final class SyncChecklistRepositoryImpl_Factory implements Factory {
  /**
   * The remote source comes first, matching the repository constructor's first parameter.
   */
  private final Provider<RemoteChecklistDataSource> remoteChecklistDataSourceProvider;

  private final Provider<LocalChecklistDataSource> localChecklistDataSourceProvider;

  public SyncChecklistRepositoryImpl_Factory(
      Provider<RemoteChecklistDataSource> remoteChecklistDataSourceProvider,
      Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    this.remoteChecklistDataSourceProvider = remoteChecklistDataSourceProvider;
    this.localChecklistDataSourceProvider = localChecklistDataSourceProvider;
  }

  @Override
  public SyncChecklistRepositoryImpl get() {
    // A new repository is built on each call, using whatever each provider returns at that moment.
    return newInstance(remoteChecklistDataSourceProvider.get(), localChecklistDataSourceProvider.get());
  }

  public static SyncChecklistRepositoryImpl_Factory create(
      Provider<RemoteChecklistDataSource> remoteChecklistDataSourceProvider,
      Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    return new SyncChecklistRepositoryImpl_Factory(remoteChecklistDataSourceProvider, localChecklistDataSourceProvider);
  }

  /**
   * The parameters named with a Provider suffix here are already-resolved data sources, not
   * providers.
   */
  public static SyncChecklistRepositoryImpl newInstance(
      RemoteChecklistDataSource remoteChecklistDataSourceProvider,
      LocalChecklistDataSource localChecklistDataSourceProvider) {
    return new SyncChecklistRepositoryImpl(remoteChecklistDataSourceProvider, localChecklistDataSourceProvider);
  }
}
