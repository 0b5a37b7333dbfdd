/*
 * Supplies the local recovery repository. It needs no providers because the module builds its
 * ItemResponseFileLocalRepository itself, so the factory holds only the module instance.
 */
package recovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import recovery.repository.RecoveryFileRepository;

/**
 * Builds the local recovery repository through the module. Calls the module again on each get().
 */
public final class RecoveryS3Module_ProvideRecoveryFileRepositoryFactory implements Factory<RecoveryFileRepository> {
  private final RecoveryS3Module module;

  public RecoveryS3Module_ProvideRecoveryFileRepositoryFactory(RecoveryS3Module module) {
    this.module = module;
  }

  @Override
  public RecoveryFileRepository get() {
    return provideRecoveryFileRepository(module);
  }

  public static RecoveryS3Module_ProvideRecoveryFileRepositoryFactory create(RecoveryS3Module module) {
    return new RecoveryS3Module_ProvideRecoveryFileRepositoryFactory(module);
  }

  public static RecoveryFileRepository provideRecoveryFileRepository(RecoveryS3Module instance) {
    // Throws rather than returning null if the module ever yields null for this non-null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryFileRepository());
  }
}
