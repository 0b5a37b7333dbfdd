/*
 * Supplies a TabBarConfigInteractor, through the module method named provideSessionDataSource,
 * built from SessionSettings. get() reads the settings from sessionRepositoryProvider and hands
 * them to the static provideSessionDataSource. That method calls the module and throws a
 * NullPointerException if the result is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checklist.navigation.TabBarConfigInteractor;
import app.session.SessionSettings;

import javax.inject.Provider;

/**
 * Builds the tab bar configuration interactor on the session.
 */
public final class ChecklistAnalysisModule_ProvideSessionDataSourceFactory implements Factory<TabBarConfigInteractor> {
  private final ChecklistAnalysisModule module;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public ChecklistAnalysisModule_ProvideSessionDataSourceFactory(ChecklistAnalysisModule module, Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TabBarConfigInteractor get() {
    // The settings are fetched from the provider on every call, and this factory caches no
    // interactor.
    return provideSessionDataSource(module, sessionRepositoryProvider.get());
  }

  public static ChecklistAnalysisModule_ProvideSessionDataSourceFactory create(ChecklistAnalysisModule module, Provider<SessionSettings> sessionRepositoryProvider) {
    return new ChecklistAnalysisModule_ProvideSessionDataSourceFactory(module, sessionRepositoryProvider);
  }

  public static TabBarConfigInteractor provideSessionDataSource(ChecklistAnalysisModule instance, SessionSettings sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDataSource(sessionRepository));
  }
}
