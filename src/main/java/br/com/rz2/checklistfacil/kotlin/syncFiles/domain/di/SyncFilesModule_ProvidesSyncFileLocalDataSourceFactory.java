package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource;
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import fj.a_2;

/**
 * Factory for SyncFileLocalDataSource, which combines item response files, signature responses and
 * action files; every get() resolves all three providers again.
 */
public final class SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory implements d_2 {
  private final a_2<ItemResponseFileBL> itemResponseFileBLProvider;

  private final a_2<SignResponseLocalRepository> signResponseLocalRepositoryProvider;

  private final a_2<ActionFileLocalRepository> actionFileLocalRepositoryProvider;

  /**
   * Argument order must match the module method: item response file logic, then signature
   * repository, then action file repository.
   */
  @Override
  public SyncFileLocalDataSource get() {
    return providesSyncFileLocalDataSource(itemResponseFileBLProvider.get(), signResponseLocalRepositoryProvider.get(), actionFileLocalRepositoryProvider.get());
  }

  public SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory(
      a_2<ItemResponseFileBL> itemResponseFileBLProvider,
      a_2<SignResponseLocalRepository> signResponseLocalRepositoryProvider,
      a_2<ActionFileLocalRepository> actionFileLocalRepositoryProvider) {
    this.itemResponseFileBLProvider = itemResponseFileBLProvider;
    this.signResponseLocalRepositoryProvider = signResponseLocalRepositoryProvider;
    this.actionFileLocalRepositoryProvider = actionFileLocalRepositoryProvider;
  }

  public static SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory create(
      a_2<ItemResponseFileBL> itemResponseFileBLProvider,
      a_2<SignResponseLocalRepository> signResponseLocalRepositoryProvider,
      a_2<ActionFileLocalRepository> actionFileLocalRepositoryProvider) {
    return new SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory(itemResponseFileBLProvider, signResponseLocalRepositoryProvider, actionFileLocalRepositoryProvider);
  }

  /**
   * Callable directly with concrete dependencies; the module's result passes through c_2.d so the
   * caller gets the checked value.
   */
  public static SyncFileLocalDataSource providesSyncFileLocalDataSource(
      ItemResponseFileBL itemResponseFileBL,
      SignResponseLocalRepository signResponseLocalRepository,
      ActionFileLocalRepository actionFileLocalRepository) {
    return c_2.d(SyncFilesModule.INSTANCE.providesSyncFileLocalDataSource(itemResponseFileBL, signResponseLocalRepository, actionFileLocalRepository));
  }
}
