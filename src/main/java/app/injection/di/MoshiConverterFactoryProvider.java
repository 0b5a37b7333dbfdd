/*
 * Static Dagger factory method returning the result of AppModule.provideMoshiConverterFactory,
 * with checkNotNullFromProvides throwing if the module returns null.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.moshi.MoshiConverterFactory;

public abstract class MoshiConverterFactoryProvider implements Factory<MoshiConverterFactory> {
  public static MoshiConverterFactory provideMoshiConverterFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshiConverterFactory());
  }
}
