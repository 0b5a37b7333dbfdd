/*
 * Static Dagger factory method that builds LocalPreferences from a Context through
 * NetworkModule.provideLocalStore and rejects a null result.
 */
package app.network.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import network.LocalPreferences;

public abstract class RepositoryProvider implements Factory {
  public static LocalPreferences provideRepository(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(context));
  }
}
