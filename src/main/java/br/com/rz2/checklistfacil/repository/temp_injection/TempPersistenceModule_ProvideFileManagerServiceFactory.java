/*
 * Supplies an AttachFileCreator to the injection graph by delegating to TempPersistenceModule.
 * get() forwards to the static provideFileManagerService, which calls the module method and
 * rejects a null result.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.utils.AttachFileCreator;

public final class TempPersistenceModule_ProvideFileManagerServiceFactory implements Factory<AttachFileCreator> {
  /**
   * Module whose provideFileManagerService is called again on every get(), because this factory
   * keeps no result of its own.
   */
  private final TempPersistenceModule module;

  public TempPersistenceModule_ProvideFileManagerServiceFactory(TempPersistenceModule module) {
    this.module = module;
  }

  @Override
  public AttachFileCreator get() {
    return provideFileManagerService(module);
  }

  public static TempPersistenceModule_ProvideFileManagerServiceFactory create(
      TempPersistenceModule module) {
    return new TempPersistenceModule_ProvideFileManagerServiceFactory(module);
  }

  public static AttachFileCreator provideFileManagerService(TempPersistenceModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
    // it returns the same reference.
    return Preconditions.checkNotNullFromProvides(instance.provideFileManagerService());
  }
}
