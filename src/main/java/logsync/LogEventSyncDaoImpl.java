/*
 * Implements the DAO over the RoomDatabase passed in, which it only stores; it defines no queries
 * and reports an empty list of required type converters.
 */
package logsync;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogEventSyncDaoImpl implements LogEventSyncDao {
  private final RoomDatabase __db;

  public LogEventSyncDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
