/*
 * Supplies ItemResponseFileBL with no inputs. The module's provide method builds it on its own, so
 * the factory holds no providers, and neither the constructor nor create takes arguments.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ItemResponseFileBL the module builds over its own local repository.
 */
public final class SyncFilesModule_ProvideItemResponseFileBLFactory implements Factory<ItemResponseFileBL> {
  public SyncFilesModule_ProvideItemResponseFileBLFactory() {
  }

  @Override
  public ItemResponseFileBL get() {
    return provideItemResponseFileBL();
  }

  public static SyncFilesModule_ProvideItemResponseFileBLFactory create() {
    return new SyncFilesModule_ProvideItemResponseFileBLFactory();
  }

  public static ItemResponseFileBL provideItemResponseFileBL() {
    // Throws NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.provideItemResponseFileBL());
  }
}
