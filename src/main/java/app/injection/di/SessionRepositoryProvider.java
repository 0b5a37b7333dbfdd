/*
 * Static Dagger factory method for SessionSettings: AppModule.provideSessionRepository receives
 * the application context plus the local session and active-session data sources, and
 * checkNotNullFromProvides throws rather than hand a null result to anything that depends on it.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource;

public abstract class SessionRepositoryProvider implements Factory<SessionSettings> {
  public static SessionSettings provideSessionRepository(AppModule instance,
      Context contextApplication, LocalSessionDataSource safeSessionDataSource,
      LocalActiveSessionDataSource activeSessionDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(contextApplication, safeSessionDataSource, activeSessionDataSource));
  }
}
