package app.injection.di;

import retrofit2.converter.moshi.MoshiConverterFactory;

public abstract class MoshiConverterFactoryProvider implements Dh.d_2 {
  /**
   * Static provider for the module's Moshi converter factory.
   */
  public static MoshiConverterFactory provideMoshiConverterFactory(AppModule instance) {
    return Dh.c_2.d(instance.provideMoshiConverterFactory());
  }
}
