/*
 * Hands the Context from contextProvider to AppModule.provideServiceUtils on every get() and
 * returns the ServiceUtils it builds. It fails with a NullPointerException if the module returns
 * null.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;

import javax.inject.Provider;

/**
 * Builds the service utilities on the given context.
 */
public final class AppModule_ProvideServiceUtilsFactory implements Factory<ServiceUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideServiceUtilsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceUtils get() {
    return provideServiceUtils(module, contextProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It checks nothing itself, so null
   * arguments surface only when get() runs.
   */
  public static AppModule_ProvideServiceUtilsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideServiceUtilsFactory(module, contextProvider);
  }

  public static ServiceUtils provideServiceUtils(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceUtils(context));
  }
}
