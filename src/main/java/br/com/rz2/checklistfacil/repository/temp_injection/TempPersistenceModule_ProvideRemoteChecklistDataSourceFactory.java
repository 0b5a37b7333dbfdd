/*
 * Supplies a RemoteChecklistDataSource by passing a RemoteChecklistDataSourceImpl through
 * TempPersistenceModule. RemoteChecklistDataSourceImpl has no import, so it resolves within this
 * package. get() first obtains the implementation from its provider, then lets the module return
 * it as the interface type, with a null check on the way out.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideRemoteChecklistDataSourceFactory implements Factory<RemoteChecklistDataSource> {
  private final TempPersistenceModule module;

  /**
   * Source of the concrete implementation; the module method decides what it returns for the
   * interface, built from this value.
   */
  private final Provider<RemoteChecklistDataSourceImpl> remoteChecklistDataSourceImplProvider;

  public TempPersistenceModule_ProvideRemoteChecklistDataSourceFactory(
      TempPersistenceModule module,
      Provider<RemoteChecklistDataSourceImpl> remoteChecklistDataSourceImplProvider) {
    this.module = module;
    this.remoteChecklistDataSourceImplProvider = remoteChecklistDataSourceImplProvider;
  }

  @Override
  public RemoteChecklistDataSource get() {
    return provideRemoteChecklistDataSource(module, remoteChecklistDataSourceImplProvider.get());
  }

  public static TempPersistenceModule_ProvideRemoteChecklistDataSourceFactory create(
      TempPersistenceModule module,
      Provider<RemoteChecklistDataSourceImpl> remoteChecklistDataSourceImplProvider) {
    return new TempPersistenceModule_ProvideRemoteChecklistDataSourceFactory(module, remoteChecklistDataSourceImplProvider);
  }

  public static RemoteChecklistDataSource provideRemoteChecklistDataSource(
      TempPersistenceModule module,
      RemoteChecklistDataSourceImpl remoteChecklistDataSourceImpl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteChecklistDataSource(remoteChecklistDataSourceImpl));
  }
}
