package br.com.rz2.checklistfacil.data_repository.repository.inappupdate;

import Dh.d_2;

import app.settings.InAppUpdatePreferences;
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource;

import fj.a_2;

/**
 * Wires the remote source, local source and preferences into InAppUpdateRepositoryImpl, and keeps
 * the three providers in the order the repository constructor expects.
 */
public final class InAppUpdateRepositoryImpl_Factory implements d_2<InAppUpdateRepositoryImpl> {
  private final a_2<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider;

  private final a_2<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider;

  /**
   * Named preferencesRepositoryProvider, although it supplies InAppUpdatePreferences.
   */
  private final a_2<InAppUpdatePreferences> preferencesRepositoryProvider;

  public InAppUpdateRepositoryImpl_Factory(
      a_2<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider,
      a_2<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider,
      a_2<InAppUpdatePreferences> preferencesRepositoryProvider) {
    this.remoteInAppUpdateDataSourceProvider = remoteInAppUpdateDataSourceProvider;
    this.localInAppUpdateDataSourceProvider = localInAppUpdateDataSourceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public InAppUpdateRepositoryImpl get() {
    // All three providers are resolved on each call, in remote, local, preferences order, and that
    // order matches the constructor, so swapping arguments of equal type would not apply here
    // because the types differ.
    return newInstance(remoteInAppUpdateDataSourceProvider.get(), localInAppUpdateDataSourceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static InAppUpdateRepositoryImpl_Factory create(
      a_2<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider,
      a_2<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider,
      a_2<InAppUpdatePreferences> preferencesRepositoryProvider) {
    return new InAppUpdateRepositoryImpl_Factory(remoteInAppUpdateDataSourceProvider, localInAppUpdateDataSourceProvider, preferencesRepositoryProvider);
  }

  /**
   * The argument order must stay remote, local, preferences, because get and create pass them
   * positionally.
   */
  public static InAppUpdateRepositoryImpl newInstance(
      RemoteInAppUpdateDataSource remoteInAppUpdateDataSource,
      LocalInAppUpdateDataSource localInAppUpdateDataSource,
      InAppUpdatePreferences preferencesRepository) {
    return new InAppUpdateRepositoryImpl(remoteInAppUpdateDataSource, localInAppUpdateDataSource, preferencesRepository);
  }
}
