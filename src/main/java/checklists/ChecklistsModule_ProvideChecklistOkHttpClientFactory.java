/*
 * Dagger factory for the checklists' OkHttpClient: get() takes the SessionSettings and an Android
 * Context from their providers and passes them to ChecklistsModule.provideChecklistOkHttpClient.
 * Nothing is cached here, so every get() calls the module again with whatever the providers return
 * at that moment.
 */
package checklists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import app.session.SessionSettings;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Creates the checklists' client, which signs each request with the session token.
 */
public final class ChecklistsModule_ProvideChecklistOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ChecklistsModule module;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ChecklistsModule_ProvideChecklistOkHttpClientFactory(ChecklistsModule module, Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideChecklistOkHttpClient(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static ChecklistsModule_ProvideChecklistOkHttpClientFactory create(ChecklistsModule module, Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    return new ChecklistsModule_ProvideChecklistOkHttpClientFactory(module, sessionRepositoryProvider, contextProvider);
  }

  /**
   * Static path shared with get(). The module's client is returned as it is, and a null from the
   * module becomes a NullPointerException through checkNotNullFromProvides.
   */
  public static OkHttpClient provideChecklistOkHttpClient(ChecklistsModule instance, SessionSettings sessionRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistOkHttpClient(sessionRepository, context));
  }
}
