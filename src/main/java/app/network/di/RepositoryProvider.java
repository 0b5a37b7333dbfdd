package app.network.di;

import android.content.Context;

import network.LocalPreferences;

/**
 * Static provider returning the module's local store as LocalPreferences.
 */
public abstract class RepositoryProvider implements Dh.d_2 {
  public static LocalPreferences provideRepository(NetworkModule instance,
      Context context) {
    return Dh.c_2.d(instance.provideLocalStore(context));
  }
}
