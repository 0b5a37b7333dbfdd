/*
 * Room implementation of RegionDao with only the database handle; since it has no queries, its
 * converter list is empty.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDaoImpl implements RegionDao {
  private final RoomDatabase __db;

  public RegionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
