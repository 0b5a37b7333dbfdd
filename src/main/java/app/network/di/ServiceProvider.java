package app.network.di;

import android.content.Context;

import app.security.integrity.IntegrityTokenGeneratorUseCase;

/**
 * Static provider returning the module's preferences store as the integrity token use case.
 */
public abstract class ServiceProvider implements Dh.d_2 {
  public static IntegrityTokenGeneratorUseCase provideService(NetworkModule instance,
      Context context) {
    return Dh.c_2.d(instance.providePreferencesStore(context));
  }
}
