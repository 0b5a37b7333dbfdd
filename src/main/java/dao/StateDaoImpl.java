/*
 * Room implementation of StateDao that stores the database handle alone; with no queries, it lists
 * no type converters.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDaoImpl implements StateDao {
  private final RoomDatabase __db;

  public StateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
