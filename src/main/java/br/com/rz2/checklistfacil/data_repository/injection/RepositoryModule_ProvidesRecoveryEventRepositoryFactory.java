/*
 * Builds a RecoveryEventRepository for Dagger from four inputs: two local recovery-event data
 * sources, a remote one and the SessionSettings. create() stores the module and the four
 * providers. Each get() resolves all four and passes them, in that fixed order, to
 * RepositoryModule.providesRecoveryEventRepository through the static helper. The helper's null
 * check means get() never returns null.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import recoveryevents.RecoveryEventRepository;

import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventObjectDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource;

import app.session.SessionSettings;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRecoveryEventRepositoryFactory implements Factory<RecoveryEventRepository> {
  private final RepositoryModule module;

  /**
   * First module argument, resolved before every other dependency on each get().
   */
  private final Provider<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider;

  /**
   * Kept separate from localRecoveryEventDataSourceProvider. Both are resolved on every get() and
   * passed as the second and third module arguments.
   */
  private final Provider<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider;

  /**
   * Remote source, passed third, after both local sources.
   */
  private final Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider;

  /**
   * Supplies SessionSettings, passed last to the module method.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RepositoryModule_ProvidesRecoveryEventRepositoryFactory(RepositoryModule module,
      Provider<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider,
      Provider<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider,
      Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.localRecoveryEventDataSourceProvider = localRecoveryEventDataSourceProvider;
    this.localRecoveryEventObjectDataSourceProvider = localRecoveryEventObjectDataSourceProvider;
    this.remoteRecoveryEventDataSourceProvider = remoteRecoveryEventDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RecoveryEventRepository get() {
    // Arguments are evaluated left to right, so the providers are called in the order local,
    // object, remote, session. If, for example, the remote provider throws, the session provider
    // is never called and the module method is not reached.
    return providesRecoveryEventRepository(module, localRecoveryEventDataSourceProvider.get(), localRecoveryEventObjectDataSourceProvider.get(), remoteRecoveryEventDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesRecoveryEventRepositoryFactory create(RepositoryModule module,
      Provider<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider,
      Provider<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider,
      Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RepositoryModule_ProvidesRecoveryEventRepositoryFactory(module, localRecoveryEventDataSourceProvider, localRecoveryEventObjectDataSourceProvider, remoteRecoveryEventDataSourceProvider, sessionRepositoryProvider);
  }

  public static RecoveryEventRepository providesRecoveryEventRepository(RepositoryModule instance,
      LocalRecoveryEventDataSource localDataSource,
      LocalRecoveryEventObjectDataSource localObjectDataSource,
      RemoteRecoveryEventDataSource remoteDataSource, SessionSettings sessionSettings) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException. A
    // module that returns null therefore fails here, when the dependency is injected, rather than
    // later inside a caller.
    return Preconditions.checkNotNullFromProvides(instance.providesRecoveryEventRepository(localDataSource, localObjectDataSource, remoteDataSource, sessionSettings));
  }
}
