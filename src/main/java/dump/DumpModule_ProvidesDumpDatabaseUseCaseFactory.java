/*
 * Assembles the dump use case: get() resolves a Context and an UploadRepository from their
 * providers and hands both to the held DumpModule, whose result is checked for null. The
 * repository comes through a provider, so building it, and what it depends on, waits until get()
 * runs.
 */
package dump;

import android.content.Context;
import app.dump2.DumpModule;
import app.dump3.DumpDatabaseUseCase;
import app.upload.UploadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the use case that dumps the database and uploads it.
 */
public final class DumpModule_ProvidesDumpDatabaseUseCaseFactory implements Factory<DumpDatabaseUseCase> {
  /**
   * Held because providesDumpDatabaseUseCase is an instance method of DumpModule, so the factory
   * cannot call it statically.
   */
  private final DumpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public DumpModule_ProvidesDumpDatabaseUseCaseFactory(DumpModule module, Provider<Context> contextProvider, Provider<UploadRepository> uploadRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public DumpDatabaseUseCase get() {
    return providesDumpDatabaseUseCase(module, contextProvider.get(), uploadRepositoryProvider.get());
  }

  public static DumpModule_ProvidesDumpDatabaseUseCaseFactory create(DumpModule module, Provider<Context> contextProvider, Provider<UploadRepository> uploadRepositoryProvider) {
    return new DumpModule_ProvidesDumpDatabaseUseCaseFactory(module, contextProvider, uploadRepositoryProvider);
  }

  public static DumpDatabaseUseCase providesDumpDatabaseUseCase(DumpModule instance, Context context, UploadRepository uploadRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDumpDatabaseUseCase(context, uploadRepository));
  }
}
