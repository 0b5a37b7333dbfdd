/*
 * Stores the data points of each bar line, keyed by chartBarLineId, each with a name and a
 * nullable numeric value. The entity's name is written to and read from the title column, so any
 * query on this table must use title, not name. Reads come back as Flows of the whole table or of
 * one point, which run again on each change to chartBarPoint, or as a blocking list for one line.
 * insert replaces a point by its id, and clearAll deletes every point.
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
 * Room DAO for the chartBarPoint table; the point name is stored in the title column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartBarPointDao_Impl implements ChartBarPointDao {
  private final RoomDatabase __db;

  // Binds entities to the replacing INSERT. Every insert call reuses this same adapter.
  private final EntityInsertionAdapter<ChartBarPointEntity> __insertionAdapterOfChartBarPointEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartBarPointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartBarPointEntity = new EntityInsertionAdapter<ChartBarPointEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChartBarPointEntity entity) {
        // nullif in the statement turns an id of 0 into NULL, so the database picks the key. A
        // nonzero id overwrites the point already stored under it.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChartBarLineId());
        // The name is bound to the third column, which the INSERT calls title.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // A null value is stored as NULL, so a missing reading stays distinct from 0.0.
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getValue());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `chartBarPoint` (`id`,`chartBarLineId`,`title`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartBarPoint";
        return _query;
      }
    };
  }

  // No converters have to be provided: the columns are longs, a String and a Double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ChartBarPointEntity>> getAll() {
    final String _sql = "SELECT * FROM chartBarPoint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again whenever chartBarPoint is invalidated, so an insert or clearAll pushes
    // a new list to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartBarPoint"}, new Callable<List<ChartBarPointEntity>>() {
      @Override
      public List<ChartBarPointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartBarLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartBarLineId");
          // The name field is read from the title column, which matches how the adapter writes it.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<ChartBarPointEntity> _result = new ArrayList<ChartBarPointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartBarLineId = _cursor.getLong(_cursorIndexOfChartBarLineId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            // isNull is checked first, so a stored NULL comes back as a null Double and not as a
            // number.
            final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
            _result.add(new ChartBarPointEntity(_tmpId, _tmpChartBarLineId, _tmpName, _tmpValue));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as the Callable, because each run of the Flow executes it
      // again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ChartBarPointEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartBarPoint WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The Callable returns null when no point has this id, and runs again after each change to the
    // table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartBarPoint"}, new Callable<ChartBarPointEntity>() {
      @Override
      public ChartBarPointEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartBarLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartBarLineId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final ChartBarPointEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartBarLineId = _cursor.getLong(_cursorIndexOfChartBarLineId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
            _result = new ChartBarPointEntity(_tmpId, _tmpChartBarLineId, _tmpName, _tmpValue);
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

  // Blocks the caller and returns every point of one line at once, or an empty list when the line
  // has none. The rows are not sorted, so the points come in whatever order SQLite returns them.
  @Override
  public List<ChartBarPointEntity> getByChartBarLineId(final long id) {
    final String _sql = "SELECT * FROM chartBarPoint WHERE chartBarLineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Rejects use from inside a suspending transaction, because this read blocks the thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChartBarLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartBarLineId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<ChartBarPointEntity> _result = new ArrayList<ChartBarPointEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpChartBarLineId = _cursor.getLong(_cursorIndexOfChartBarLineId);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
        _result.add(new ChartBarPointEntity(_tmpId, _tmpChartBarLineId, _tmpName, _tmpValue));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in the finally, so the query is freed even when a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public long insert(final ChartBarPointEntity chartBarPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the rowid of the written point once the finally has ended the transaction.
      _result = __insertionAdapterOfChartBarPointEntity.insertAndReturnId(chartBarPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is acquired outside the transaction so that the outer finally releases it
    // on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
