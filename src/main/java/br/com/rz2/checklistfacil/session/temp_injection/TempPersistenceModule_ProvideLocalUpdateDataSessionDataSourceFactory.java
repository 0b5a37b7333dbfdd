/*
 * Supplies a LocalUpdateDataSessionDataSource by delegating to
 * TempPersistenceModule.provideLocalUpdateDataSessionDataSource. get() resolves a SessionDao from
 * its provider, then the static helper calls the module method on the held module instance and
 * rejects a null result.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.session.dao.SessionDao;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideLocalUpdateDataSessionDataSourceFactory implements Factory<LocalUpdateDataSessionDataSource> {
  /**
   * The module instance whose provide method does the actual construction; the same instance
   * serves every get() call.
   */
  private final TempPersistenceModule module;

  private final Provider<SessionDao> sessionDaoProvider;

  public TempPersistenceModule_ProvideLocalUpdateDataSessionDataSourceFactory(TempPersistenceModule module,
      Provider<SessionDao> sessionDaoProvider) {
    this.module = module;
    this.sessionDaoProvider = sessionDaoProvider;
  }

  @Override
  public LocalUpdateDataSessionDataSource get() {
    return provideLocalUpdateDataSessionDataSource(module, sessionDaoProvider.get());
  }

  public static TempPersistenceModule_ProvideLocalUpdateDataSessionDataSourceFactory create(TempPersistenceModule module,
      Provider<SessionDao> sessionDaoProvider) {
    return new TempPersistenceModule_ProvideLocalUpdateDataSessionDataSourceFactory(module, sessionDaoProvider);
  }

  public static LocalUpdateDataSessionDataSource provideLocalUpdateDataSessionDataSource(TempPersistenceModule instance,
      SessionDao sessionDao) {
    // checkNotNullFromProvides throws if the module method returns null, so a null reaches this
    // point as an exception instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUpdateDataSessionDataSource(sessionDao));
  }
}
