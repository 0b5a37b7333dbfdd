/*
 * Produces the WebChecklistAnalytics that TempPersistenceModule builds from a Context, a
 * FirebaseAnalytics instance and SessionSettings. Construction only stores the module and three
 * providers. get() resolves the providers in that order and delegates to the static
 * provideAnalyticsFirebaseService, which passes them to the module and refuses a null result.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.WebChecklistAnalytics;

import app.session.SessionSettings;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideAnalyticsFirebaseServiceFactory implements Factory<WebChecklistAnalytics> {
  private final TempPersistenceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Supplies SessionSettings, although the field and parameter names say session repository. It
   * becomes the third argument to the module method.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public TempPersistenceModule_ProvideAnalyticsFirebaseServiceFactory(TempPersistenceModule module,
      Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public WebChecklistAnalytics get() {
    // Context, analytics and session are fetched in argument order on every call, so each get()
    // returns whatever the module builds from fresh provider results.
    return provideAnalyticsFirebaseService(module, contextProvider.get(), firebaseAnalyticsProvider.get(), sessionRepositoryProvider.get());
  }

  public static TempPersistenceModule_ProvideAnalyticsFirebaseServiceFactory create(
      TempPersistenceModule module, Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new TempPersistenceModule_ProvideAnalyticsFirebaseServiceFactory(module, contextProvider, firebaseAnalyticsProvider, sessionRepositoryProvider);
  }

  /**
   * Usable without a factory when all three dependencies are at hand. A null from the module
   * raises NullPointerException instead of being injected.
   */
  public static WebChecklistAnalytics provideAnalyticsFirebaseService(TempPersistenceModule instance,
      Context context, FirebaseAnalytics firebaseAnalytics, SessionSettings sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsFirebaseService(context, firebaseAnalytics, sessionRepository));
  }
}
