/*
 * Supplies ActionFileLocalRepository from an Android Context: get() resolves the context from its
 * provider at call time and hands it to the module's provide method, and the static helper rejects
 * a null result with Dagger's null check.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import android.content.Context;
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for a new ActionFileLocalRepository on every get().
 */
public final class SyncFilesModule_ProvidesActionFileLocalRepositoryFactory implements Factory<ActionFileLocalRepository> {
  /**
   * Which Context arrives is decided by whoever builds this factory; the factory only forwards it.
   */
  private final Provider<Context> contextProvider;

  public SyncFilesModule_ProvidesActionFileLocalRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionFileLocalRepository get() {
    return providesActionFileLocalRepository(contextProvider.get());
  }

  public static SyncFilesModule_ProvidesActionFileLocalRepositoryFactory create(Provider<Context> contextProvider) {
    return new SyncFilesModule_ProvidesActionFileLocalRepositoryFactory(contextProvider);
  }

  public static ActionFileLocalRepository providesActionFileLocalRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesActionFileLocalRepository(context));
  }
}
