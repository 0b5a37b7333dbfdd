/*
 * Lets the dependency graph obtain the use case configuration from an AppCoreModule. get() and the
 * static provideConfiguration both call the module's provider method.
 */
package appcore;

import app.usecase.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's use case configuration through the Factory contract.
 */
public final class AppCoreModule_ProvideConfigurationFactory implements Factory<UseCase.Configuration> {
  private final AppCoreModule module;

  public AppCoreModule_ProvideConfigurationFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public UseCase.Configuration get() {
    return provideConfiguration(module);
  }

  public static AppCoreModule_ProvideConfigurationFactory create(AppCoreModule module) {
    return new AppCoreModule_ProvideConfigurationFactory(module);
  }

  public static UseCase.Configuration provideConfiguration(AppCoreModule instance) {
    // checkNotNullFromProvides throws when the @Provides method returns null, instead of handing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration());
  }
}
