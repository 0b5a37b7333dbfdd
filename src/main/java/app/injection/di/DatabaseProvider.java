package app.injection.di;

import Sk.L_2;

import app.session.SessionSettings;

import android.content.Context;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;

/**
 * Static provider building the Room database; it needs session settings and the IO dispatcher
 * besides the application context.
 */
public abstract class DatabaseProvider implements Dh.d_2 {
  public static AppRoomDatabase provideDatabase(AppModule instance,
      Context contextApplication, SessionSettings sessionSettings,
      L_2 ioDispatcher) {
    return Dh.c_2.d(instance.provideAppDatabase(contextApplication, sessionSettings, ioDispatcher));
  }
}
