/*
 * Supplies the SessionResponseDataMapper interface from
 * UpdateDataModule.providesSessionResponseDataMapper, which takes no arguments, so the module
 * instance is the only state held. Each get() calls the module method again and throws if it
 * returns null.
 */
package br.com.rz2.checklistfacil.update.impl.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper.SessionResponseDataMapper;

public final class UpdateDataModule_ProvidesSessionResponseDataMapperFactory implements Factory<SessionResponseDataMapper> {
  private final UpdateDataModule module;

  public UpdateDataModule_ProvidesSessionResponseDataMapperFactory(UpdateDataModule module) {
    this.module = module;
  }

  @Override
  public SessionResponseDataMapper get() {
    return providesSessionResponseDataMapper(module);
  }

  public static UpdateDataModule_ProvidesSessionResponseDataMapperFactory create(
      UpdateDataModule module) {
    return new UpdateDataModule_ProvidesSessionResponseDataMapperFactory(module);
  }

  public static SessionResponseDataMapper providesSessionResponseDataMapper(
      UpdateDataModule instance) {
    // Unlike SessionResponseDataMapperImpl_Factory, this path goes through the module and applies
    // a null check.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionResponseDataMapper());
  }
}
