package di;

import app.session3.LoginLocalDataSource;

import android.content.Context;

public abstract class ContextModule_ProvideStorageFactory implements Dh.d_2 {
  public static LoginLocalDataSource provideStorage(NetworkModule networkModule, Context context) {
    // The local data source is created by the module from the given context.
    return Dh.c_2.d(networkModule.provideLocalDataSource(context));
  }
}
