/*
 * Supplies the OkHttpClient for the action feature, asking ActionModule to build it from the
 * session settings and an Android Context. get() draws both values from their providers and routes
 * them through the static provideActionOkHttpClient. The result is the type that
 * ActionModule_ProvideActionBaseRetrofitFactory takes through its OkHttpClient provider.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import app.session.SessionSettings;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ActionModule_ProvideActionOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ActionModule module;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ActionModule_ProvideActionOkHttpClientFactory(ActionModule module,
      Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The settings provider is queried before the context provider. No client is cached, so each
   * call builds through the module again.
   */
  @Override
  public OkHttpClient get() {
    return provideActionOkHttpClient(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static ActionModule_ProvideActionOkHttpClientFactory create(ActionModule module,
      Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    return new ActionModule_ProvideActionOkHttpClientFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static OkHttpClient provideActionOkHttpClient(ActionModule instance,
      SessionSettings sessionRepository, Context context) {
    // The module result goes through Preconditions.checkNotNullFromProvides before the cast to OkHttpClient.
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.provideActionOkHttpClient(sessionRepository, context));
  }
}
