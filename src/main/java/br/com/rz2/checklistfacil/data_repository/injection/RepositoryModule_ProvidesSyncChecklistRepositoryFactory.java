/*
 * Builds a ChecklistSyncListener for Dagger from a remote and a local checklist data source,
 * resolved from providers and passed to RepositoryModule.providesSyncChecklistRepository. create()
 * stores the module and both providers. get() resolves them, remote first and then local, and goes
 * through the static helper. The two data sources have different types, so passing them in the
 * wrong order does not build.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource;

import app.sync.ChecklistSyncListener;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSyncChecklistRepositoryFactory implements Factory<ChecklistSyncListener> {
  private final RepositoryModule module;

  private final Provider<RemoteChecklistDataSource> remoteChecklistDataSourceProvider;

  private final Provider<LocalChecklistDataSource> localChecklistDataSourceProvider;

  public RepositoryModule_ProvidesSyncChecklistRepositoryFactory(RepositoryModule module,
      Provider<RemoteChecklistDataSource> remoteChecklistDataSourceProvider,
      Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    this.module = module;
    this.remoteChecklistDataSourceProvider = remoteChecklistDataSourceProvider;
    this.localChecklistDataSourceProvider = localChecklistDataSourceProvider;
  }

  @Override
  public ChecklistSyncListener get() {
    // Arguments are evaluated left to right, so if the remote provider throws, the local provider
    // is never called and no listener is created.
    return providesSyncChecklistRepository(module, remoteChecklistDataSourceProvider.get(), localChecklistDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesSyncChecklistRepositoryFactory create(RepositoryModule module,
      Provider<RemoteChecklistDataSource> remoteChecklistDataSourceProvider,
      Provider<LocalChecklistDataSource> localChecklistDataSourceProvider) {
    return new RepositoryModule_ProvidesSyncChecklistRepositoryFactory(module, remoteChecklistDataSourceProvider, localChecklistDataSourceProvider);
  }

  public static ChecklistSyncListener providesSyncChecklistRepository(RepositoryModule instance,
      RemoteChecklistDataSource remoteChecklistDataSource,
      LocalChecklistDataSource localChecklistDataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands out a null listener.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncChecklistRepository(remoteChecklistDataSource, localChecklistDataSource));
  }
}
