package br.com.rz2.checklistfacil.features.actions.domain.di;

import Dh.c_2;
import Dh.d_2;

import android.content.Context;

import app.session.SessionSettings;

import fj.a_2;

import okhttp3.OkHttpClient;

/**
 * Mirrors the service factory: session settings and context are read fresh from their providers
 * each time get() runs, and each call asks the module for a client.
 */
public final class ActionModule_ProvideActionOkHttpClientFactory implements d_2 {
  private final ActionModule module;

  private final a_2<SessionSettings> sessionRepositoryProvider;

  private final a_2<Context> contextProvider;

  public ActionModule_ProvideActionOkHttpClientFactory(ActionModule module,
      a_2<SessionSettings> sessionRepositoryProvider, a_2<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Session settings come first and context second, matching the parameter order of the static
    // helper.
    return provideActionOkHttpClient(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static ActionModule_ProvideActionOkHttpClientFactory create(ActionModule module,
      a_2<SessionSettings> sessionRepositoryProvider, a_2<Context> contextProvider) {
    return new ActionModule_ProvideActionOkHttpClientFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static OkHttpClient provideActionOkHttpClient(ActionModule instance,
      SessionSettings sessionRepository, Context context) {
    // The module result goes through c_2.d before the cast to OkHttpClient.
    return (OkHttpClient) c_2.d(instance.provideActionOkHttpClient(sessionRepository, context));
  }
}
