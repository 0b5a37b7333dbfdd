/*
 * Assembles InAppUpdateRepositoryImpl for Dagger from three providers: a remote and a local
 * in-app-update data source plus InAppUpdatePreferences. The constructor and create() just store
 * the providers. get() resolves all three and passes them to newInstance, which calls the
 * repository constructor. Nothing is cached, so each get() produces a new repository.
 */
package br.com.rz2.checklistfacil.data_repository.repository.inappupdate;

import dagger.internal.Factory;

import app.settings.InAppUpdatePreferences;
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource;

import javax.inject.Provider;

public final class InAppUpdateRepositoryImpl_Factory implements Factory<InAppUpdateRepositoryImpl> {
  private final Provider<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider;

  private final Provider<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider;

  /**
   * Supplies the InAppUpdatePreferences object that becomes the repository's third constructor
   * argument.
   */
  private final Provider<InAppUpdatePreferences> preferencesRepositoryProvider;

  public InAppUpdateRepositoryImpl_Factory(
      Provider<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider,
      Provider<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider,
      Provider<InAppUpdatePreferences> preferencesRepositoryProvider) {
    this.remoteInAppUpdateDataSourceProvider = remoteInAppUpdateDataSourceProvider;
    this.localInAppUpdateDataSourceProvider = localInAppUpdateDataSourceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public InAppUpdateRepositoryImpl get() {
    // Providers are resolved left to right, as Java evaluates arguments: remote, then local, then
    // preferences. If one provider throws, the later ones are not called and no repository is
    // built.
    return newInstance(remoteInAppUpdateDataSourceProvider.get(), localInAppUpdateDataSourceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static InAppUpdateRepositoryImpl_Factory create(
      Provider<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider,
      Provider<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider,
      Provider<InAppUpdatePreferences> preferencesRepositoryProvider) {
    return new InAppUpdateRepositoryImpl_Factory(remoteInAppUpdateDataSourceProvider, localInAppUpdateDataSourceProvider, preferencesRepositoryProvider);
  }

  /**
   * The argument order mirrors the repository constructor: remote source, then local source, then
   * preferences.
   */
  public static InAppUpdateRepositoryImpl newInstance(
      RemoteInAppUpdateDataSource remoteInAppUpdateDataSource,
      LocalInAppUpdateDataSource localInAppUpdateDataSource,
      InAppUpdatePreferences preferencesRepository) {
    return new InAppUpdateRepositoryImpl(remoteInAppUpdateDataSource, localInAppUpdateDataSource, preferencesRepository);
  }
}
