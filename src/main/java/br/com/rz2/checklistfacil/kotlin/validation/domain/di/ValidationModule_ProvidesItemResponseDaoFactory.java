/*
 * Produces the ItemResponseDao for the validation feature from the app's Room database. get()
 * first pulls an AppRoomDatabase from its provider and then lets the module derive the DAO from
 * it. The DAO is returned only after Dagger's non-null check.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;

import javax.inject.Provider;

public final class ValidationModule_ProvidesItemResponseDaoFactory implements Factory<ItemResponseDao> {
  private final ValidationModule module;

  /**
   * The database is resolved on each get() through this provider, so building the factory does not
   * ask for the database.
   */
  private final Provider<AppRoomDatabase> databaseProvider;

  public ValidationModule_ProvidesItemResponseDaoFactory(ValidationModule module,
      Provider<AppRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemResponseDao get() {
    // The database argument is fetched before the module method runs, so a failure in the database
    // provider shows up here, before any DAO is built.
    return providesItemResponseDao(module, databaseProvider.get());
  }

  public static ValidationModule_ProvidesItemResponseDaoFactory create(ValidationModule module,
      Provider<AppRoomDatabase> databaseProvider) {
    return new ValidationModule_ProvidesItemResponseDaoFactory(module, databaseProvider);
  }

  public static ItemResponseDao providesItemResponseDao(ValidationModule instance,
      AppRoomDatabase database) {
    // The module derives the DAO from the given database, and the result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesItemResponseDao(database));
  }
}
