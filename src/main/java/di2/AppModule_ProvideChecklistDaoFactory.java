/*
 * Supplies the ORMLite Dao for Checklist rows keyed by Integer as a Dagger Factory. Each get()
 * first asks the helper provider for a DatabaseHelper, then hands it to
 * AppModule.provideChecklistDao and rejects a null result. Nothing is cached here, so every call
 * reaches the module again.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import javax.inject.Provider;

/**
 * Gives the ORMLite checklist DAO of the given database helper.
 */
public final class AppModule_ProvideChecklistDaoFactory implements Factory<Dao<Checklist, Integer>> {
  private final AppModule module;

  /**
   * Consulted once per get(). The factory keeps no reference to the helper it returns.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AppModule_ProvideChecklistDaoFactory(AppModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Checklist, Integer> get() {
    return provideChecklistDao(module, databaseHelperProvider.get());
  }

  public static AppModule_ProvideChecklistDaoFactory create(AppModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new AppModule_ProvideChecklistDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Checklist, Integer> provideChecklistDao(AppModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistDao(databaseHelper));
  }
}
