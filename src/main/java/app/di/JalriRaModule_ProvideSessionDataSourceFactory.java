package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checklist.navigation.TabBarConfigInteractor;
import app.session.SessionSettings;

import javax.inject.Provider;

/**
 * Builds the tab bar configuration interactor on the session.
 */
public final class JalriRaModule_ProvideSessionDataSourceFactory implements Factory<TabBarConfigInteractor> {
  private final JalriRaModule module;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public JalriRaModule_ProvideSessionDataSourceFactory(JalriRaModule module, Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TabBarConfigInteractor get() {
    return provideSessionDataSource(module, sessionRepositoryProvider.get());
  }

  public static JalriRaModule_ProvideSessionDataSourceFactory create(JalriRaModule module, Provider<SessionSettings> sessionRepositoryProvider) {
    return new JalriRaModule_ProvideSessionDataSourceFactory(module, sessionRepositoryProvider);
  }

  public static TabBarConfigInteractor provideSessionDataSource(JalriRaModule instance, SessionSettings sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDataSource(sessionRepository));
  }
}
