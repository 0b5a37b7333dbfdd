/*
 * Stores the bar series of combined charts, each tied to its parent by chartComboComboId. All
 * reads are Flows that query again when chartComboBar changes: all rows, one row by id, or one row
 * by parent id. insert writes a row in its own transaction and replaces any row with the same id,
 * and clearAll deletes the whole table. Unlike the lookups by parent in the bar line and point
 * DAOs above, the lookup by parent here returns a single entity, not a list.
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
 * Room DAO for the chartComboBar table, the bar series of a combined chart.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartComboBarDao_Impl implements ChartComboBarDao {
  private final RoomDatabase __db;

  // Every insert call shares this adapter to bind one entity to the replacing INSERT.
  private final EntityInsertionAdapter<ChartComboBarEntity> __insertionAdapterOfChartComboBarEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartComboBarDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartComboBarEntity = new EntityInsertionAdapter<ChartComboBarEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChartComboBarEntity entity) {
        // With an id of 0, nullif yields NULL and the database chooses the key. Any other id
        // overwrites the row it matches.
        statement.bindLong(1, entity.getId());
        // The parent id is a primitive long and is always bound. Nothing in this DAO checks that
        // the parent row exists.
        statement.bindLong(2, entity.getChartComboComboId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `chartComboBar` (`id`,`chartComboComboId`,`title`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartComboBar";
        return _query;
      }
    };
  }

  // Lists no converters, because the columns map straight to long and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ChartComboBarEntity>> getAll() {
    final String _sql = "SELECT * FROM chartComboBar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside a transaction, and again each time chartComboBar is invalidated, so collectors
    // see inserts and clears.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboBar"}, new Callable<List<ChartComboBarEntity>>() {
      @Override
      public List<ChartComboBarEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboComboId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboComboId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Presized to the cursor's row count. A table with no rows gives an empty list.
          final List<ChartComboBarEntity> _result = new ArrayList<ChartComboBarEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboComboId = _cursor.getLong(_cursorIndexOfChartComboComboId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result.add(new ChartComboBarEntity(_tmpId, _tmpChartComboComboId, _tmpTitle));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is finalized, because the Flow reuses this bound query each
      // time it runs again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ChartComboBarEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartComboBar WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits the matching bar, or null while no row has that id.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboBar"}, new Callable<ChartComboBarEntity>() {
      @Override
      public ChartComboBarEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboComboId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboComboId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final ChartComboBarEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboComboId = _cursor.getLong(_cursorIndexOfChartComboComboId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result = new ChartComboBarEntity(_tmpId, _tmpChartComboComboId, _tmpTitle);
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

  // Only the first row with this parent id is read, so when several bars share a parent the others
  // are not returned. The query has no ORDER BY, so which row comes first is not fixed.
  @Override
  public Flow<ChartComboBarEntity> getByChartComboComboId(final long id) {
    final String _sql = "SELECT * FROM chartComboBar WHERE chartComboComboId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboBar"}, new Callable<ChartComboBarEntity>() {
      @Override
      public ChartComboBarEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboComboId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboComboId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final ChartComboBarEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboComboId = _cursor.getLong(_cursorIndexOfChartComboComboId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result = new ChartComboBarEntity(_tmpId, _tmpChartComboComboId, _tmpTitle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement is kept for the next one.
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
  public long insert(final ChartComboBarEntity chartComboBar) {
    // Rejects a call from inside a suspending transaction, because the insert blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the rowid of the written row. If this call throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the insert back.
      _result = __insertionAdapterOfChartComboBarEntity.insertAndReturnId(chartComboBar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even when the delete fails.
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
