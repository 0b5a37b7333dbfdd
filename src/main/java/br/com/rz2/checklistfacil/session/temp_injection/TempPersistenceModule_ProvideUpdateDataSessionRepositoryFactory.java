/*
 * Supplies the SessionRepository used by the update code by calling
 * TempPersistenceModule.provideUpdateDataSessionRepository. get() first resolves a
 * LocalUpdateDataSessionDataSource and then builds the repository on top of it, so the data source
 * must be resolvable first. The static helper performs the module call and the null check, while
 * create() only stores the module and the provider.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.update.impl.domain.repository.SessionRepository;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideUpdateDataSessionRepositoryFactory implements Factory<SessionRepository> {
  private final TempPersistenceModule module;

  /**
   * Resolved again on every get(). Any sharing of one data source between repositories therefore
   * depends on how this provider is bound.
   */
  private final Provider<LocalUpdateDataSessionDataSource> localUpdateDataSessionDataSourceProvider;

  public TempPersistenceModule_ProvideUpdateDataSessionRepositoryFactory(TempPersistenceModule module,
      Provider<LocalUpdateDataSessionDataSource> localUpdateDataSessionDataSourceProvider) {
    this.module = module;
    this.localUpdateDataSessionDataSourceProvider = localUpdateDataSessionDataSourceProvider;
  }

  @Override
  public SessionRepository get() {
    return provideUpdateDataSessionRepository(module, localUpdateDataSessionDataSourceProvider.get());
  }

  public static TempPersistenceModule_ProvideUpdateDataSessionRepositoryFactory create(
      TempPersistenceModule module,
      Provider<LocalUpdateDataSessionDataSource> localUpdateDataSessionDataSourceProvider) {
    return new TempPersistenceModule_ProvideUpdateDataSessionRepositoryFactory(module, localUpdateDataSessionDataSourceProvider);
  }

  public static SessionRepository provideUpdateDataSessionRepository(TempPersistenceModule instance,
      LocalUpdateDataSessionDataSource localUpdateDataSessionDataSource) {
    // Throws when the module returns null, instead of handing null to callers that expect a
    // SessionRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDataSessionRepository(localUpdateDataSessionDataSource));
  }
}
