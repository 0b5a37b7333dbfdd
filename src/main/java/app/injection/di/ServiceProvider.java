package app.injection.di;

import legacy.LegacyRepository;

/**
 * Static provider for the module's legacy repository.
 */
public abstract class ServiceProvider implements Dh.d_2 {
  public static LegacyRepository provideService(AppModule instance) {
    return Dh.c_2.d(instance.provideLegacyRepository());
  }
}
