/*
 * Supplies SyncFileLocalDataSource, built from three local sources: ItemResponseFileBL,
 * SignResponseLocalRepository and ActionFileLocalRepository. Each get() call resolves the three
 * from their providers in that order, passes them to SyncFilesModule, and returns the module's
 * result after a non-null check. SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory
 * takes a Provider of this same type as its local data source. Nothing is cached here, so repeated
 * get() calls repeat the whole resolution and the module call.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource;
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

public final class SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory implements Factory<SyncFileLocalDataSource> {
  /**
   * First of the three dependencies and the module's first argument, resolved first on each get().
   */
  private final Provider<ItemResponseFileBL> itemResponseFileBLProvider;

  /**
   * Resolved second, after ItemResponseFileBL; the module receives it as its second argument.
   */
  private final Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider;

  /**
   * Resolved last and passed as the module's third argument.
   */
  private final Provider<ActionFileLocalRepository> actionFileLocalRepositoryProvider;

  @Override
  public SyncFileLocalDataSource get() {
    return providesSyncFileLocalDataSource(itemResponseFileBLProvider.get(), signResponseLocalRepositoryProvider.get(), actionFileLocalRepositoryProvider.get());
  }

  /**
   * Stores the three providers without calling any of them, so construction creates no dependency.
   */
  public SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory(
      Provider<ItemResponseFileBL> itemResponseFileBLProvider,
      Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider,
      Provider<ActionFileLocalRepository> actionFileLocalRepositoryProvider) {
    this.itemResponseFileBLProvider = itemResponseFileBLProvider;
    this.signResponseLocalRepositoryProvider = signResponseLocalRepositoryProvider;
    this.actionFileLocalRepositoryProvider = actionFileLocalRepositoryProvider;
  }

  public static SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory create(
      Provider<ItemResponseFileBL> itemResponseFileBLProvider,
      Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider,
      Provider<ActionFileLocalRepository> actionFileLocalRepositoryProvider) {
    return new SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory(itemResponseFileBLProvider, signResponseLocalRepositoryProvider, actionFileLocalRepositoryProvider);
  }

  /**
   * Callable directly with concrete dependencies; the module's result passes through Preconditions.checkNotNullFromProvides so the
   * caller gets the checked value.
   */
  public static SyncFileLocalDataSource providesSyncFileLocalDataSource(
      ItemResponseFileBL itemResponseFileBL,
      SignResponseLocalRepository signResponseLocalRepository,
      ActionFileLocalRepository actionFileLocalRepository) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesSyncFileLocalDataSource(itemResponseFileBL, signResponseLocalRepository, actionFileLocalRepository));
  }
}
