package app.injection.di;

import Sk.L_2;

import app.session.SessionSettings;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Static provider building the OkHttpClient from session settings, application context and the IO
 * dispatcher.
 */
public abstract class ClientProvider implements Dh.d_2 {
  public static OkHttpClient provideClient(AppModule instance,
      SessionSettings sessionSettings, Context contextApplication,
      L_2 ioDispatcher) {
    return Dh.c_2.d(instance.provideClient(sessionSettings, contextApplication, ioDispatcher));
  }
}
