/*
 * Static Dagger factory method for the Room database: AppModule.provideAppDatabase builds it from
 * the application context, session settings and I/O dispatcher, and checkNotNullFromProvides turns
 * a null result into an exception.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import app.session.SessionSettings;

import android.content.Context;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;

public abstract class DatabaseProvider implements Factory<AppRoomDatabase> {
  public static AppRoomDatabase provideDatabase(AppModule instance,
      Context contextApplication, SessionSettings sessionSettings,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(contextApplication, sessionSettings, ioDispatcher));
  }
}
