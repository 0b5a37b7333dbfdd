/*
 * Static Dagger factory method returning the IntegrityTokenGeneratorUseCase that
 * NetworkModule.providePreferencesStore builds from a Context, checked for null before it is
 * returned.
 */
package app.network.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import app.security.integrity.IntegrityTokenGeneratorUseCase;

public abstract class ServiceProvider implements Factory {
  public static IntegrityTokenGeneratorUseCase provideService(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStore(context));
  }
}
