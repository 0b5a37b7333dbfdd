package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import android.content.Context;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource;

import files.FileChecker;

import fj.a_2;

/**
 * Builds a LocalFileDataSource from a Context and a FileChecker, each supplied by its own provider
 * and fixed at construction.
 */
public final class PersistenceModule_ProvideLocalFileDataSourceFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<Context> contextProvider;

  private final a_2<FileChecker> fileCheckerProvider;

  public PersistenceModule_ProvideLocalFileDataSourceFactory(PersistenceModule module,
      a_2<Context> contextProvider, a_2<FileChecker> fileCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileCheckerProvider = fileCheckerProvider;
  }

  @Override
  public LocalFileDataSource get() {
    // Both providers are queried on each call, the context before the file checker, and then the
    // module runs again.
    return provideLocalFileDataSource(module, contextProvider.get(), fileCheckerProvider.get());
  }

  public static PersistenceModule_ProvideLocalFileDataSourceFactory create(PersistenceModule module,
      a_2<Context> contextProvider, a_2<FileChecker> fileCheckerProvider) {
    return new PersistenceModule_ProvideLocalFileDataSourceFactory(module, contextProvider, fileCheckerProvider);
  }

  /**
   * This is usable directly with concrete values. The module's result passes through c_2.d before
   * the cast.
   */
  public static LocalFileDataSource provideLocalFileDataSource(PersistenceModule module,
      Context context, FileChecker fileChecker) {
    return (LocalFileDataSource) c_2.d(module.provideLocalFileDataSource(context, fileChecker));
  }
}
