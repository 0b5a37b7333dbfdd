/*
 * Static Dagger factory method for the OkHttpClient: passes session settings, application context
 * and I/O dispatcher to AppModule.provideChecklistOkHttpClient and rejects a null result through
 * checkNotNullFromProvides.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import app.session.SessionSettings;

import android.content.Context;

import okhttp3.OkHttpClient;

public abstract class ClientProvider implements Factory<OkHttpClient> {
  public static OkHttpClient provideClient(AppModule instance,
      SessionSettings sessionSettings, Context contextApplication,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistOkHttpClient(sessionSettings, contextApplication, ioDispatcher));
  }
}
