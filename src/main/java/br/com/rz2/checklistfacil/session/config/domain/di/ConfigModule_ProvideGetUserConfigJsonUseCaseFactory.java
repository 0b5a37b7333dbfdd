/*
 * Exposes ConfigModule's provideGetUserConfigJsonUseCase as a Dagger Factory of UserConfig. get()
 * forwards the stored module to the static helper, which invokes the module method.
 */
package br.com.rz2.checklistfacil.session.config.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.session.config.utils.UserConfig;

public final class ConfigModule_ProvideGetUserConfigJsonUseCaseFactory implements Factory<UserConfig> {
  private final ConfigModule module;

  public ConfigModule_ProvideGetUserConfigJsonUseCaseFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public UserConfig get() {
    return provideGetUserConfigJsonUseCase(module);
  }

  public static ConfigModule_ProvideGetUserConfigJsonUseCaseFactory create(ConfigModule module) {
    return new ConfigModule_ProvideGetUserConfigJsonUseCaseFactory(module);
  }

  public static UserConfig provideGetUserConfigJsonUseCase(ConfigModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null UserConfig is
    // never handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserConfigJsonUseCase());
  }
}
