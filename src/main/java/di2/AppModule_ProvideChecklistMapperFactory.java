/*
 * Wraps AppModule.provideChecklistMapper, which takes no arguments, so each get() is one module
 * call followed by Dagger's null check.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mapper.ChecklistMapper;

import javax.inject.Provider;

/**
 * Creates the company data mapper.
 */
public final class AppModule_ProvideChecklistMapperFactory implements Factory<ChecklistMapper> {
  private final AppModule module;

  public AppModule_ProvideChecklistMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ChecklistMapper get() {
    return provideChecklistMapper(module);
  }

  public static AppModule_ProvideChecklistMapperFactory create(AppModule module) {
    return new AppModule_ProvideChecklistMapperFactory(module);
  }

  /**
   * Throws NullPointerException instead of handing back null when the module returns null.
   */
  public static ChecklistMapper provideChecklistMapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistMapper());
  }
}
