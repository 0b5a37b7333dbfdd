/*
 * Static Dagger factory method returning the LegacyRepository from
 * AppModule.provideLegacyRepository, which checkNotNullFromProvides requires to be non-null.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.legacy.LegacyRepository;

public abstract class ServiceProvider implements Factory<LegacyRepository> {
  public static LegacyRepository provideService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyRepository());
  }
}
