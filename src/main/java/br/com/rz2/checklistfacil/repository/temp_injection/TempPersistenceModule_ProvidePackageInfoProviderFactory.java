/*
 * Supplies an AppVersionProvider by asking TempPersistenceModule to build one from a Context.
 * get() pulls the Context from its provider on each call and hands it, with the module, to the
 * static providePackageInfoProvider, which rejects a null result. create and the constructor are
 * interchangeable ways to wire the factory.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.common.AppVersionProvider;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvidePackageInfoProviderFactory implements Factory<AppVersionProvider> {
  private final TempPersistenceModule module;

  private final Provider<Context> contextProvider;

  public TempPersistenceModule_ProvidePackageInfoProviderFactory(TempPersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionProvider get() {
    return providePackageInfoProvider(module, contextProvider.get());
  }

  public static TempPersistenceModule_ProvidePackageInfoProviderFactory create(
      TempPersistenceModule module, Provider<Context> contextProvider) {
    return new TempPersistenceModule_ProvidePackageInfoProviderFactory(module, contextProvider);
  }

  public static AppVersionProvider providePackageInfoProvider(TempPersistenceModule module,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.providePackageInfoProvider(context));
  }
}
