/*
 * Builds the upload repository from the dump data source: get() resolves the data source from its
 * provider and passes it to the held DumpModule, and the static providesUploadRepository rejects a
 * null result.
 */
package dump;

import app.dump2.DumpModule;
import app.upload.UploadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dump.datasource.UploadDumpDataSource;
import javax.inject.Provider;

/**
 * Factory for the repository that uploads the dump and records its URL.
 */
public final class DumpModule_ProvidesUploadRepositoryFactory implements Factory<UploadRepository> {
  private final DumpModule module;

  private final Provider<UploadDumpDataSource> uploadDataSourceProvider;

  public DumpModule_ProvidesUploadRepositoryFactory(DumpModule module, Provider<UploadDumpDataSource> uploadDataSourceProvider) {
    this.module = module;
    this.uploadDataSourceProvider = uploadDataSourceProvider;
  }

  @Override
  public UploadRepository get() {
    // Each call resolves the data source again, so whether repositories share one depends on that
    // provider's scope.
    return providesUploadRepository(module, uploadDataSourceProvider.get());
  }

  /**
   * Equivalent to the constructor; it only forwards both arguments.
   */
  public static DumpModule_ProvidesUploadRepositoryFactory create(DumpModule module, Provider<UploadDumpDataSource> uploadDataSourceProvider) {
    return new DumpModule_ProvidesUploadRepositoryFactory(module, uploadDataSourceProvider);
  }

  public static UploadRepository providesUploadRepository(DumpModule instance, UploadDumpDataSource uploadDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesUploadRepository(uploadDataSource));
  }
}
