/*
 * Supplies a FirebaseStorageRepository to Dagger from a RemoteRecoveryEventDataSource and the
 * SessionSettings, both obtained from providers at get() time and passed to
 * RepositoryModule.providesFirebaseStorageRepository. The field and parameter named
 * sessionRepository hold a SessionSettings. Construction only stores references, and every get()
 * asks both providers again and calls the module method again, since nothing is cached.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import recoveryevents.FirebaseStorageRepository;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource;

import app.session.SessionSettings;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFirebaseStorageRepositoryFactory implements Factory<FirebaseStorageRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RepositoryModule_ProvidesFirebaseStorageRepositoryFactory(RepositoryModule module,
      Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.remoteRecoveryEventDataSourceProvider = remoteRecoveryEventDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public FirebaseStorageRepository get() {
    // The remote recovery-event source is requested before the session settings, following Java's
    // left-to-right argument evaluation.
    return providesFirebaseStorageRepository(module, remoteRecoveryEventDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesFirebaseStorageRepositoryFactory create(
      RepositoryModule module,
      Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RepositoryModule_ProvidesFirebaseStorageRepositoryFactory(module, remoteRecoveryEventDataSourceProvider, sessionRepositoryProvider);
  }

  public static FirebaseStorageRepository providesFirebaseStorageRepository(RepositoryModule instance,
      RemoteRecoveryEventDataSource remoteRecoveryEventDataSource,
      SessionSettings sessionRepository) {
    // A null result from the module method is turned into a NullPointerException, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseStorageRepository(remoteRecoveryEventDataSource, sessionRepository));
  }
}
