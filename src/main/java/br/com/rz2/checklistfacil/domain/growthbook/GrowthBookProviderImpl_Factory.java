/*
 * Supplies GrowthBookProviderImpl objects to Dagger from a SessionSettings provider and an Android
 * Context provider that are held from construction. Each get() asks both providers for a value and
 * passes them, session settings first, to newInstance, which only calls the constructor; nothing
 * is cached here, so every get() yields a new object, and create is a static shortcut for this
 * factory's constructor.
 */
package br.com.rz2.checklistfacil.domain.growthbook;

import dagger.internal.Factory;

import android.content.Context;

import app.session.SessionSettings;

import javax.inject.Provider;

public final class GrowthBookProviderImpl_Factory implements Factory<GrowthBookProviderImpl> {
  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GrowthBookProviderImpl_Factory(
      final Provider<SessionSettings> sessionRepositoryProvider,
      final Provider<Context> contextProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GrowthBookProviderImpl get() {
    return newInstance(sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static GrowthBookProviderImpl_Factory create(
      final Provider<SessionSettings> sessionRepositoryProvider, final Provider<Context> contextProvider) {
    return new GrowthBookProviderImpl_Factory(sessionRepositoryProvider, contextProvider);
  }

  public static GrowthBookProviderImpl newInstance(SessionSettings sessionRepository,
      Context context) {
    return new GrowthBookProviderImpl(sessionRepository, context);
  }
}
