/*
 * Keeps donut chart headers in the chartDonut table. insert writes one entity inside a blocking
 * transaction and clearAll empties the table. getAll and getById return Flows that re-query
 * whenever chartDonut is written. One Converters instance turns the date into a Long on write and
 * back into a Date on read, and locked travels as 1, 0 or NULL, so the bind step and the cursor
 * reads must stay in step whenever a column changes.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import br.com.rz2.checklistfacil.data_local.db.Converters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the chartDonut table; dates go through Converters and locked is stored as an integer flag.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartDonutDao_Impl implements ChartDonutDao {
  // Database behind every query, Flow and transaction in this DAO.
  private final RoomDatabase __db;

  // Insert statement plus the bind step that maps entity fields to its five parameters.
  private final EntityInsertionAdapter<ChartDonutEntity> __insertionAdapterOfChartDonutEntity;

  // One Converters instance serves both the bind step and every Flow's reads of the date column.
  private final Converters __converters = new Converters();

  // Shared compiled DELETE; each clearAll acquires it and releases it when done.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartDonutDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartDonutEntity = new EntityInsertionAdapter<ChartDonutEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChartDonutEntity entity) {
        // An id of 0 becomes NULL through nullif in the INSERT, so the database assigns the key.
        statement.bindLong(1, entity.getId());
        // type is an Integer, so null is stored as NULL instead of 0.
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // Converters turns the Date into a Long; when it returns null, the date column gets NULL.
        final Long _tmp4 = __converters.dateToTimestamp(entity.getDate());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        // true is stored as 1 and false as 0, while null stays null, so the column holds NULL
        // rather than false.
        final Integer _tmp5 = entity.getLocked() == null ? null : (entity.getLocked() ? 1 : 0);
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
      }

      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: writing an entity whose id already exists replaces the whole row,
        // including columns now left null.
        return "INSERT OR REPLACE INTO `chartDonut` (`id`,`type`,`title`,`date`,`locked`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartDonut";
        return _query;
      }
    };
  }

  // No converters need to be passed in from outside; Converters is created in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ChartDonutEntity>> getAll() {
    // Newest ids first: ids 2, 8 and 4 come back as 8, 4, 2.
    final String _sql = "SELECT * FROM chartDonut ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call() after each write to chartDonut and emits the new list to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartDonut"}, new Callable<List<ChartDonutEntity>>() {
      @Override
      public List<ChartDonutEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // An empty table gives an empty list.
          final List<ChartDonutEntity> _result = new ArrayList<ChartDonutEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Read as Integer so that NULL stays null instead of 0.
            final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            // A NULL date passes null into fromTimestamp; any other value goes in as a Long to be
            // turned back into a Date.
            final Date _tmpDate = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate));
            final Integer _tmpLockedInt = _cursor.isNull(_cursorIndexOfLocked) ? null : _cursor.getInt(_cursorIndexOfLocked);
            // Any nonzero integer counts as locked: 1 and also 2 read as true, 0 reads as false,
            // and NULL reads as null.
            final Boolean _tmpLocked = _tmpLockedInt == null ? null : _tmpLockedInt != 0;
            _result.add(new ChartDonutEntity(_tmpId, _tmpType, _tmpTitle, _tmpDate, _tmpLocked));
          }
          return _result;
        } finally {
          // The cursor is closed even if building an entity throws.
          _cursor.close();
        }
      }

      // The bound query is reused by every re-run and is released only when this callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ChartDonutEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartDonut WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so each emission looks up the same id.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartDonut"}, new Callable<ChartDonutEntity>() {
      @Override
      public ChartDonutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final ChartDonutEntity _result;
          // If no row has the id, the Flow emits null instead of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final Date _tmpDate = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate));
            final Integer _tmpLockedInt = _cursor.isNull(_cursorIndexOfLocked) ? null : _cursor.getInt(_cursorIndexOfLocked);
            final Boolean _tmpLocked = _tmpLockedInt == null ? null : _tmpLockedInt != 0;
            _result = new ChartDonutEntity(_tmpId, _tmpType, _tmpTitle, _tmpDate, _tmpLocked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final ChartDonutEntity chartDonut) {
    // Refuses to start this blocking transaction while a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the id of the written row, which is the database-chosen key when the entity's id
      // was 0.
      _result = __insertionAdapterOfChartDonutEntity.insertAndReturnId(chartDonut);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is returned in the outer finally, even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes all rows; after the commit, observing Flows emit an empty list or null.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }
}
