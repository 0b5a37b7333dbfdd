/*
 * Stores and reads combo line chart points in the chartComboLinePoint table. insert writes one
 * entity through an INSERT OR REPLACE inside a blocking transaction, and clearAll deletes every
 * row the same way. getAll, getById and getByChartComboLineId return Kotlin Flows that re-run
 * their query whenever the table is written, so a write through insert or clearAll makes
 * collectors receive fresh results. Every member works through the one RoomDatabase given to the
 * constructor, and the insert binding and the cursor reads must agree on the same four columns.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the chartComboLinePoint table; the point name is stored in the title column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartComboLinePointDao_Impl implements ChartComboLinePointDao {
  // Database used by every query, Flow and transaction here; set once by the constructor.
  private final RoomDatabase __db;

  // Holds the insert SQL and the bind step, reusing one compiled statement across insert calls.
  private final EntityInsertionAdapter<ChartComboLinePointEntity> __insertionAdapterOfChartComboLinePointEntity;

  // Compiled DELETE shared between callers; clearAll must borrow it with acquire and hand it back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartComboLinePointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartComboLinePointEntity = new EntityInsertionAdapter<ChartComboLinePointEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChartComboLinePointEntity entity) {
        // Bind positions follow the column list in createQuery: id, chartComboLineId, title,
        // value.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChartComboLineId());
        // A null name is bound as SQL NULL, and the name goes into the title column.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // A null value becomes NULL rather than 0, so a later read gives null back.
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getValue());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0, so the database picks the key. Any other id, say
        // 7, is written as 7, and INSERT OR REPLACE overwrites an existing row with that key.
        return "INSERT OR REPLACE INTO `chartComboLinePoint` (`id`,`chartComboLineId`,`title`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartComboLinePoint";
        return _query;
      }
    };
  }

  // No type converters need to be supplied for this DAO, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ChartComboLinePointEntity>> getAll() {
    // Highest id first: rows with ids 3, 9 and 5 come back as 9, 5, 3.
    final String _sql = "SELECT * FROM chartComboLinePoint ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches chartComboLinePoint, so each write to that table makes Room call call()
    // again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboLinePoint"}, new Callable<List<ChartComboLinePointEntity>>() {
      @Override
      public List<ChartComboLinePointEntity> call() throws Exception {
        // The same bound statement is run on every re-run of the Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because of SELECT *; a missing column throws instead of
          // reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboLineId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<ChartComboLinePointEntity> _result = new ArrayList<ChartComboLinePointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboLineId = _cursor.getLong(_cursorIndexOfChartComboLineId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            // The isNull check keeps a NULL value as null instead of reading it as 0.0.
            final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
            _result.add(new ChartComboLinePointEntity(_tmpId, _tmpChartComboLineId, _tmpName, _tmpValue));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      // The query object lives as long as the Flow, because every re-run needs it; it goes back to
      // Room's pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ChartComboLinePointEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartComboLinePoint WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, so every emission of this Flow looks up the same row.
    _statement.bindLong(_argIndex, id);
    // Any write to the table re-runs the lookup, even a write to another row, so equal values may
    // be emitted again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboLinePoint"}, new Callable<ChartComboLinePointEntity>() {
      @Override
      public ChartComboLinePointEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboLineId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final ChartComboLinePointEntity _result;
          // Only the first row is read; when no row has this id, the Flow emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboLineId = _cursor.getLong(_cursorIndexOfChartComboLineId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
            _result = new ChartComboLinePointEntity(_tmpId, _tmpChartComboLineId, _tmpName, _tmpValue);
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
  public Flow<List<ChartComboLinePointEntity>> getByChartComboLineId(final long id) {
    // There is no ORDER BY, so the order of points is whatever SQLite returns.
    final String _sql = "SELECT * FROM chartComboLinePoint WHERE chartComboLineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboLinePoint"}, new Callable<List<ChartComboLinePointEntity>>() {
      @Override
      public List<ChartComboLinePointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboLineId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<ChartComboLinePointEntity> _result = new ArrayList<ChartComboLinePointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboLineId = _cursor.getLong(_cursorIndexOfChartComboLineId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
            _result.add(new ChartComboLinePointEntity(_tmpId, _tmpChartComboLineId, _tmpName, _tmpValue));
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
  public long insert(final ChartComboLinePointEntity chartComboLinePoint) {
    // Checks that no suspending Room transaction is in progress before this blocking call opens
    // its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the row id of the written row; for an id of 0 this is the key the database chose.
      _result = __insertionAdapterOfChartComboLinePointEntity.insertAndReturnId(chartComboLinePoint);
      // Without this mark, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, closing the transaction; in that case nothing is kept.
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is borrowed before the transaction and returned in the outer finally, even
    // if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; open Flows then emit empty lists, or null for getById.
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
