/*
 * Creates a LocalFileDataSource for injection from an Android Context and a FileChecker. get()
 * resolves the context and then the file checker from their providers and gives both to the static
 * provideLocalFileDataSource, which calls the stored PersistenceModule and throws
 * NullPointerException if that call yields null. Each get() repeats the whole path.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource;

import files.FileChecker;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLocalFileDataSourceFactory implements Factory<LocalFileDataSource> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provider of the FileChecker; it is consulted on each get(), after the context.
   */
  private final Provider<FileChecker> fileCheckerProvider;

  public PersistenceModule_ProvideLocalFileDataSourceFactory(PersistenceModule module,
      Provider<Context> contextProvider, Provider<FileChecker> fileCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileCheckerProvider = fileCheckerProvider;
  }

  /**
   * Arguments are evaluated left to right: the context first, then the file checker, then the
   * module call.
   */
  @Override
  public LocalFileDataSource get() {
    return provideLocalFileDataSource(module, contextProvider.get(), fileCheckerProvider.get());
  }

  /**
   * Wraps the module and providers without resolving anything yet.
   */
  public static PersistenceModule_ProvideLocalFileDataSourceFactory create(PersistenceModule module,
      Provider<Context> contextProvider, Provider<FileChecker> fileCheckerProvider) {
    return new PersistenceModule_ProvideLocalFileDataSourceFactory(module, contextProvider, fileCheckerProvider);
  }

  /**
   * This is usable directly with concrete values. The module's result passes through Preconditions.d before
   * the cast.
   */
  public static LocalFileDataSource provideLocalFileDataSource(PersistenceModule module,
      Context context, FileChecker fileChecker) {
    // Null from the module leads to NullPointerException, never to a null data source.
    return (LocalFileDataSource) Preconditions.checkNotNullFromProvides(module.provideLocalFileDataSource(context, fileChecker));
  }
}
