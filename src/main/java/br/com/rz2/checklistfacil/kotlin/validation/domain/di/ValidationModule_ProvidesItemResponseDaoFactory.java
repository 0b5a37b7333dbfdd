package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;

import fj.a_2;

/**
 * Builds the item response DAO from the database the provider supplies, so the DAO is bound to
 * that database instance.
 */
public final class ValidationModule_ProvidesItemResponseDaoFactory implements d_2 {
  private final ValidationModule module;

  private final a_2<AppRoomDatabase> databaseProvider;

  public ValidationModule_ProvidesItemResponseDaoFactory(ValidationModule module,
      a_2<AppRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemResponseDao get() {
    // The database is resolved on each call, not held, so a change in the provider's scope changes
    // which database backs the DAO.
    return providesItemResponseDao(module, databaseProvider.get());
  }

  public static ValidationModule_ProvidesItemResponseDaoFactory create(ValidationModule module,
      a_2<AppRoomDatabase> databaseProvider) {
    return new ValidationModule_ProvidesItemResponseDaoFactory(module, databaseProvider);
  }

  public static ItemResponseDao providesItemResponseDao(ValidationModule instance,
      AppRoomDatabase database) {
    // The module derives the DAO from the given database, and the result passes through c_2.d.
    return c_2.d(instance.providesItemResponseDao(database));
  }
}
