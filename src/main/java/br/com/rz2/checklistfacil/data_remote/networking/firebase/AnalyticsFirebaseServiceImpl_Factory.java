/*
 * Builds an AnalyticsFirebaseServiceImpl for Dagger from three providers: an Android Context, a
 * FirebaseAnalytics instance and a SessionSettings value. get() resolves all three in that order
 * on each call and passes them to the constructor through newInstance, so this factory never hands
 * out the same service object twice.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase;

import dagger.internal.Factory;

import android.content.Context;

import app.session.SessionSettings;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class AnalyticsFirebaseServiceImpl_Factory implements Factory<AnalyticsFirebaseServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Holds SessionSettings; its value reaches the constructor's sessionRepository parameter.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public AnalyticsFirebaseServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public AnalyticsFirebaseServiceImpl get() {
    return newInstance(contextProvider.get(), firebaseAnalyticsProvider.get(), sessionRepositoryProvider.get());
  }

  public static AnalyticsFirebaseServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new AnalyticsFirebaseServiceImpl_Factory(contextProvider, firebaseAnalyticsProvider, sessionRepositoryProvider);
  }

  /**
   * Creates the service directly from ready values; unlike the module-backed factories, no null
   * check is applied here.
   */
  public static AnalyticsFirebaseServiceImpl newInstance(Context context,
      FirebaseAnalytics firebaseAnalytics, SessionSettings sessionRepository) {
    return new AnalyticsFirebaseServiceImpl(context, firebaseAnalytics, sessionRepository);
  }
}
