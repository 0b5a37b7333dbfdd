/*
 * Supplies an InAppUpdateService to Dagger from three inputs: a remote and a local in-app-update
 * data source and the InAppUpdatePreferences. The preferences are held in fields and parameters
 * named preferencesRepository. The constructor and create() only keep the module and providers, so
 * no input is requested until get(). Each get() asks all three providers again and passes their
 * results to RepositoryModule.providesInAppUpdateRepository, with nothing cached here.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.inappupdate.InAppUpdateService;

import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource;

import app.settings.InAppUpdatePreferences;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesInAppUpdateRepositoryFactory implements Factory<InAppUpdateService> {
  private final RepositoryModule module;

  private final Provider<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider;

  private final Provider<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider;

  private final Provider<InAppUpdatePreferences> preferencesRepositoryProvider;

  public RepositoryModule_ProvidesInAppUpdateRepositoryFactory(RepositoryModule module,
      Provider<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider,
      Provider<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider,
      Provider<InAppUpdatePreferences> preferencesRepositoryProvider) {
    this.module = module;
    this.remoteInAppUpdateDataSourceProvider = remoteInAppUpdateDataSourceProvider;
    this.localInAppUpdateDataSourceProvider = localInAppUpdateDataSourceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public InAppUpdateService get() {
    // Arguments are evaluated left to right, so the remote source is requested first, then the
    // local source, then the preferences. If an earlier provider throws, the later ones are not
    // asked and the module method is not called.
    return providesInAppUpdateRepository(module, remoteInAppUpdateDataSourceProvider.get(), localInAppUpdateDataSourceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesInAppUpdateRepositoryFactory create(
      RepositoryModule module,
      Provider<RemoteInAppUpdateDataSource> remoteInAppUpdateDataSourceProvider,
      Provider<LocalInAppUpdateDataSource> localInAppUpdateDataSourceProvider,
      Provider<InAppUpdatePreferences> preferencesRepositoryProvider) {
    return new RepositoryModule_ProvidesInAppUpdateRepositoryFactory(module, remoteInAppUpdateDataSourceProvider, localInAppUpdateDataSourceProvider, preferencesRepositoryProvider);
  }

  public static InAppUpdateService providesInAppUpdateRepository(RepositoryModule instance,
      RemoteInAppUpdateDataSource remoteInAppUpdateDataSource,
      LocalInAppUpdateDataSource localInAppUpdateDataSource,
      InAppUpdatePreferences preferencesRepository) {
    // A null return from the module method throws NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesInAppUpdateRepository(remoteInAppUpdateDataSource, localInAppUpdateDataSource, preferencesRepository));
  }
}
