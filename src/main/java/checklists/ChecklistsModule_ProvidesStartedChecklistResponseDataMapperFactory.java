/*
 * Dagger factory for the ChecklistMapper. The module method takes no arguments, so this factory
 * holds only the ChecklistsModule, and each get() asks it for a mapper.
 */
package checklists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mapper.ChecklistMapper;

import javax.inject.Provider;

/**
 * Creates the mapper of the started checklists' responses.
 */
public final class ChecklistsModule_ProvidesStartedChecklistResponseDataMapperFactory implements Factory<ChecklistMapper> {
  private final ChecklistsModule module;

  public ChecklistsModule_ProvidesStartedChecklistResponseDataMapperFactory(ChecklistsModule module) {
    this.module = module;
  }

  @Override
  public ChecklistMapper get() {
    return providesStartedChecklistResponseDataMapper(module);
  }

  public static ChecklistsModule_ProvidesStartedChecklistResponseDataMapperFactory create(ChecklistsModule module) {
    return new ChecklistsModule_ProvidesStartedChecklistResponseDataMapperFactory(module);
  }

  /**
   * Throws through checkNotNullFromProvides if the module hands back null instead of a mapper. The
   * result is not cached.
   */
  public static ChecklistMapper providesStartedChecklistResponseDataMapper(ChecklistsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStartedChecklistResponseDataMapper());
  }
}
