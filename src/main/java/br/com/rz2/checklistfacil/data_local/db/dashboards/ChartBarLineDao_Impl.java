/*
 * Stores the lines that belong to a chart bar, each linked to its chart by chartBarId. The lines
 * can be read three ways: the whole table and a single line come back as Flows that run again when
 * chartBarLine changes, and the lines of one chart come back as a blocking list. Each write is a
 * replacing insert in its own transaction. clearAll empties this table with one DELETE and leaves
 * the other chart tables as they are.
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
 * Room DAO for the chartBarLine table, the lines of a bar chart.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartBarLineDao_Impl implements ChartBarLineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChartBarLineEntity> __insertionAdapterOfChartBarLineEntity;

  // clearAll reuses this DELETE. acquire hands out the compiled statement, or a new one when it is
  // already taken.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartBarLineDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartBarLineEntity = new EntityInsertionAdapter<ChartBarLineEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChartBarLineEntity entity) {
        // nullif in the INSERT turns an id of 0 into NULL, which lets the database assign the key.
        // Any other id replaces the row that matches it.
        statement.bindLong(1, entity.getId());
        // chartBarId is a primitive long, so it is always bound and is never NULL. This DAO does
        // not check that the chart exists.
        statement.bindLong(2, entity.getChartBarId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `chartBarLine` (`id`,`chartBarId`,`title`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartBarLine";
        return _query;
      }
    };
  }

  // No outside converters are needed, because every column here maps to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ChartBarLineEntity>> getAll() {
    final String _sql = "SELECT * FROM chartBarLine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches chartBarLine, so any insert or clearAll on this table sends the list to
    // collectors again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartBarLine"}, new Callable<List<ChartBarLineEntity>>() {
      @Override
      public List<ChartBarLineEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartBarId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartBarId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is sized to the row count up front. An empty table gives an empty list, not
          // null.
          final List<ChartBarLineEntity> _result = new ArrayList<ChartBarLineEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartBarId = _cursor.getLong(_cursorIndexOfChartBarId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result.add(new ChartBarLineEntity(_tmpId, _tmpChartBarId, _tmpTitle));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits until finalization because the same bound query serves every run of the
      // Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ChartBarLineEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartBarLine WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The Callable returns null while no line has the given id. It runs again after each change to
    // chartBarLine, so a later insert of that id is picked up.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartBarLine"}, new Callable<ChartBarLineEntity>() {
      @Override
      public ChartBarLineEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartBarId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartBarId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final ChartBarLineEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartBarId = _cursor.getLong(_cursorIndexOfChartBarId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result = new ChartBarLineEntity(_tmpId, _tmpChartBarId, _tmpTitle);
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

  // Unlike getAll and getById, this call blocks and returns all lines of one chart at once. There
  // is no ORDER BY, so the lines come in whatever order SQLite gives.
  @Override
  public List<ChartBarLineEntity> getByChartBarId(final long id) {
    final String _sql = "SELECT * FROM chartBarLine WHERE chartBarId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Rejects a call made from inside a suspending transaction, because this read blocks the
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChartBarId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartBarId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<ChartBarLineEntity> _result = new ArrayList<ChartBarLineEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpChartBarId = _cursor.getLong(_cursorIndexOfChartBarId);
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        _result.add(new ChartBarLineEntity(_tmpId, _tmpChartBarId, _tmpTitle));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right away because it serves one read only.
      _statement.release();
    }
  }

  @Override
  public long insert(final ChartBarLineEntity chartBarLine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the rowid of the written row. The insert is committed only if
      // setTransactionSuccessful runs before endTransaction.
      _result = __insertionAdapterOfChartBarLineEntity.insertAndReturnId(chartBarLine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction, so the outer finally gives it back
    // whether the delete succeeds or throws.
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
