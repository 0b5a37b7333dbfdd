/*
 * Turns the ORMLite Dao<Checklist, Integer> into a LocalChecklistDataSource. get() asks
 * daoProvider for the DAO and passes it to AppModule.provideLocalDataSource. The full generic DAO
 * type is the binding key, so a DAO bound with another entity or id type would not satisfy
 * daoProvider.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;
import br.com.rz2.checklistfacil.entity.Checklist;
import com.j256.ormlite.dao.Dao;

import javax.inject.Provider;

/**
 * Builds the local checklist data source on the ORMLite checklist DAO.
 */
public final class AppModule_ProvideLocalDataSourceFactory implements Factory<LocalChecklistDataSource> {
  private final AppModule module;

  private final Provider<Dao<Checklist, Integer>> daoProvider;

  public AppModule_ProvideLocalDataSourceFactory(AppModule module, Provider<Dao<Checklist, Integer>> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalChecklistDataSource get() {
    return provideLocalDataSource(module, daoProvider.get());
  }

  public static AppModule_ProvideLocalDataSourceFactory create(AppModule module, Provider<Dao<Checklist, Integer>> daoProvider) {
    return new AppModule_ProvideLocalDataSourceFactory(module, daoProvider);
  }

  /**
   * The returned source goes through checkNotNullFromProvides. A null from the module therefore
   * fails here as a NullPointerException instead of reaching the injection site.
   */
  public static LocalChecklistDataSource provideLocalDataSource(AppModule instance, Dao<Checklist, Integer> dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSource(dao));
  }
}
