/*
 * Wraps ConfigModule.provideRepository as a Dagger Factory of UserConfigRepository. Each get()
 * resolves a RetrofitFactory from the stored provider and passes it, with the stored module, to
 * the static provideRepository, which calls the module and checks the result.
 */
package br.com.rz2.checklistfacil.session.config.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository;

import javax.inject.Provider;

import network.RetrofitFactory;

public final class ConfigModule_ProvideRepositoryFactory implements Factory<UserConfigRepository> {
  private final ConfigModule module;

  private final Provider<RetrofitFactory> defaultRetrofitFactoryProvider;

  public ConfigModule_ProvideRepositoryFactory(ConfigModule module,
      Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
    this.module = module;
    this.defaultRetrofitFactoryProvider = defaultRetrofitFactoryProvider;
  }

  @Override
  public UserConfigRepository get() {
    // The RetrofitFactory is fetched at call time, not at construction, so the provider is
    // consulted only when a repository is requested.
    return provideRepository(module, defaultRetrofitFactoryProvider.get());
  }

  public static ConfigModule_ProvideRepositoryFactory create(ConfigModule module,
      Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
    return new ConfigModule_ProvideRepositoryFactory(module, defaultRetrofitFactoryProvider);
  }

  public static UserConfigRepository provideRepository(ConfigModule instance,
      RetrofitFactory defaultRetrofitFactory) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(defaultRetrofitFactory));
  }
}
